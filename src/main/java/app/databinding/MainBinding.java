/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to typed references for a
 * FrameLayout, a LinearLayout, a FragmentContainerView, a MainNavigationView and a Toolbar. The
 * root is also exposed as the public drawerLayout field, so getRoot() and drawerLayout return the
 * same object. Both inflate overloads end in bind. bind fails if the root is not a DrawerLayout or
 * if any of the five child IDs is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import org.velvetec.android.ui.views.MainNavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout sidebar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final MainNavigationView navigationView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * rootView and drawerLayout both receive the same instance from bind.
   */
  private MainBinding(@NonNull final DrawerLayout rootView, @NonNull final DrawerLayout drawerLayout,
      @NonNull final FrameLayout contentFrame, @NonNull final LinearLayout sidebar,
      @NonNull final FragmentContainerView fragmentContainer,
      @NonNull final MainNavigationView navigationView, @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.sidebar = sidebar;
    this.fragmentContainer = fragmentContainer;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent's layout parameters without
    // attaching it. The addView below attaches it and needs a non-null parent when attachToParent
    // is true.
    final View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull final View rootView) {
    // The cast runs before any child lookup, so a root of the wrong type throws ClassCastException
    // before the missing-ID check is reached.
    final DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id;
    // id is set before each search, so a break leaves it naming the first missing view in the
    // order content_frame, sidebar, fragmentContainer, navigation_view, toolbar.
    missingId: {
      id = R.id.content_frame;
      final FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.sidebar;
      final LinearLayout sidebar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      final FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      final MainNavigationView navigationView = (MainNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The DrawerLayout is passed twice, once as the root and once as the public field.
      return new MainBinding(drawerLayout, drawerLayout, contentFrame, sidebar,
          fragmentContainer, navigationView, toolbar);
    }
    // getResourceName maps the recorded ID back to its resource name for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
