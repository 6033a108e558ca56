/*
 * Declares a callback that receives a WysiwygFragment once it is attached.
 */
package org.velvetec.android.ui.hike.edit2;

public interface WysiwygFragmentListener
{
  void onWysiwygAttached(WysiwygFragment wysiwyg);
}
