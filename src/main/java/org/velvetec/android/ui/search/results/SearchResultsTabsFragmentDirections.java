/*
 * Builds the navigation action from the results tabs screen to the hike tabs screen, with optional
 * toShare and countAds booleans. The setters record explicit values in a map. getArguments writes
 * both keys into a Bundle and uses false for either one left unset, unlike the list-screen action,
 * where countAds defaults to true. equals, hashCode and toString work from the argument values and
 * the action id.
 */
package org.velvetec.android.ui.search.results;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.velvetec.android.R;

public class SearchResultsTabsFragmentDirections {
  private SearchResultsTabsFragmentDirections() {
  }

  @NonNull
  public static ActionSearchResultsTabsFragmentToHikeTabsFragment actionSearchResultsTabsFragmentToHikeTabsFragment(
      ) {
    return new ActionSearchResultsTabsFragmentToHikeTabsFragment();
  }

  public static class ActionSearchResultsTabsFragmentToHikeTabsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSearchResultsTabsFragmentToHikeTabsFragment() {
    }

    @NonNull
    public ActionSearchResultsTabsFragmentToHikeTabsFragment setToShare(boolean toShare) {
      this.arguments.put("toShare", toShare);
      return this;
    }

    @NonNull
    public ActionSearchResultsTabsFragmentToHikeTabsFragment setCountAds(boolean countAds) {
      this.arguments.put("countAds", countAds);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // For example, setCountAds(true) alone gives toShare=false and countAds=true.
      Bundle __result = new Bundle();
      if (arguments.containsKey("toShare")) {
        boolean toShare = (boolean) arguments.get("toShare");
        __result.putBoolean("toShare", toShare);
      } else {
        __result.putBoolean("toShare", false);
      }
      if (arguments.containsKey("countAds")) {
        boolean countAds = (boolean) arguments.get("countAds");
        __result.putBoolean("countAds", countAds);
      } else {
        __result.putBoolean("countAds", false);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This is the action id the results list uses when its current destination is the tabs
      // screen.
      return R.id.action_searchResultsTabsFragment_to_hikeTabsFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getToShare() {
      if (!arguments.containsKey("toShare")) {
        return false;
      }
      return (boolean) arguments.get("toShare");
    }

    @SuppressWarnings("unchecked")
    public boolean getCountAds() {
      if (!arguments.containsKey("countAds")) {
        return false;
      }
      return (boolean) arguments.get("countAds");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchResultsTabsFragmentToHikeTabsFragment that = (ActionSearchResultsTabsFragmentToHikeTabsFragment) object;
      // Compares whether each key was set as well as its value, so setToShare(false) differs from
      // an untouched action, though both produce the same Bundle.
      if (arguments.containsKey("toShare") != that.arguments.containsKey("toShare")) {
        return false;
      }
      if (getToShare() != that.getToShare()) {
        return false;
      }
      if (arguments.containsKey("countAds") != that.arguments.containsKey("countAds")) {
        return false;
      }
      if (getCountAds() != that.getCountAds()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hashes values only. With both false: 31*1+0 = 31, then 31*31+0 = 961, then 31*961 +
      // actionId = 29791 + actionId.
      int result = 1;
      result = 31 * result + (getToShare() ? 1 : 0);
      result = 31 * result + (getCountAds() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchResultsTabsFragmentToHikeTabsFragment(actionId=" + getActionId() + "){"
          + "toShare=" + getToShare()
          + ", countAds=" + getCountAds()
          + "}";
    }
  }
}
