/*
 * Callback that receives the Sub whose price button was tapped in ExpandableListAdapter.
 */
package org.velvetec.android.ui.subscription.shop;

public interface OnPriceClickListener {
    void onPriceClick(Sub sub);
}
