package org.velvetec.android.ui.details;

public interface HikeMapFragmentInjector {
  void inject(HikeMapFragment activity);
}
