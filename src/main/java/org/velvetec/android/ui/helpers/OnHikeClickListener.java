/*
 * Callbacks a hike list row raises for a tap on the item and for a tap on its favourite control.
 */
package org.velvetec.android.ui.helpers;

public interface OnHikeClickListener<T> {
    void onItemClick(T item);
    void onFavouriteClick(T item);
}
