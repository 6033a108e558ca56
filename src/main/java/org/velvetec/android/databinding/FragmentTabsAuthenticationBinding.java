/*
 * Gives typed access to the fragment_tabs_authentication layout's four child views, under a
 * LinearLayout root. The inflate overloads build the layout and pass its root to bind. bind looks
 * each id up in order and throws on the first one missing, so a returned instance has every field
 * set.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import org.velvetec.android.R;

public final class FragmentTabsAuthenticationBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pagerLog;

  @NonNull
  public final TabItem tabLogin;

  @NonNull
  public final TabItem tabRegister;

  @NonNull
  public final TabLayout tabsLog;

  private FragmentTabsAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 pagerLog, @NonNull TabItem tabLogin, @NonNull TabItem tabRegister,
      @NonNull TabLayout tabsLog) {
    this.rootView = rootView;
    this.pagerLog = pagerLog;
    this.tabLogin = tabLogin;
    this.tabRegister = tabRegister;
    this.tabsLog = tabsLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabsAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the layout's own root comes back; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_tabs_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabsAuthenticationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Setting id before each lookup lets the code after the block report the one that failed. For
    // example, if pager_log is found but tab_login is not, the message names tab_login.
    missingId: {
      id = R.id.pager_log;
      ViewPager2 pagerLog = rootView.findViewById(id);
      if (pagerLog == null) {
        break missingId;
      }

      id = R.id.tab_login;
      TabItem tabLogin = rootView.findViewById(id);
      if (tabLogin == null) {
        break missingId;
      }

      id = R.id.tab_register;
      TabItem tabRegister = rootView.findViewById(id);
      if (tabRegister == null) {
        break missingId;
      }

      id = R.id.tabs_log;
      TabLayout tabsLog = rootView.findViewById(id);
      if (tabsLog == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed.
      return new FragmentTabsAuthenticationBinding((LinearLayout) rootView, pagerLog, tabLogin,
          tabRegister, tabsLog);
    }
    // getResourceName turns the failed id into readable text and throws NotFoundException for an
    // unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
