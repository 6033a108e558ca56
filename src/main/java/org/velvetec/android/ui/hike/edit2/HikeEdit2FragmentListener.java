/*
 * Declares a callback that receives a HikeEdit2Fragment once it is attached.
 */
package org.velvetec.android.ui.hike.edit2;

public interface HikeEdit2FragmentListener
{
  void onHikeEdit2Attached(HikeEdit2Fragment editHike);
}
