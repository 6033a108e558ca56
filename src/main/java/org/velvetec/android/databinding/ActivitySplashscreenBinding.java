package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

/**
 * A view binding for the XML resource {@code R.layout.activity_splashscreen}.
 */
public final class ActivitySplashscreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivitySplashscreenBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The layout is inflated straight into the parent, which then serves as the root.
  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation does not stop a null parent, so fail here with the argument's name
    // before the inflater tries to use it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With a parent and no attach flag, the inflater adds the layout's views straight into parent,
    // so nothing separate is returned to bind.
    inflater.inflate(R.layout.activity_splashscreen, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivitySplashscreenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySplashscreenBinding(rootView);
  }
}
