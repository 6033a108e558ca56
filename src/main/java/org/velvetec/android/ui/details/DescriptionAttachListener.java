/*
 * Single-method callback that receives a HikeDescriptionFragment instance.
 */
package org.velvetec.android.ui.details;

public interface DescriptionAttachListener {

    void onDescriptionAttached(HikeDescriptionFragment descriptionFragment);

}
