/*
 * Builds the navigation action from the search results list to the hike tabs screen, with two
 * optional boolean arguments. The factory method returns an action with no arguments set. The
 * chained setters record values in a map, and getArguments turns that map into a Bundle, using
 * countAds=true and toShare=false for any argument left unset. equals, hashCode and toString
 * describe an action by its argument values and its action id.
 */
package org.velvetec.android.ui.search.results;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.velvetec.android.R;

public class SearchResultsFragmentDirections {
  private SearchResultsFragmentDirections() {
  }

  @NonNull
  public static ActionSearchResultsFragmentToHikeTabsFragment actionSearchResultsFragmentToHikeTabsFragment(
      ) {
    return new ActionSearchResultsFragmentToHikeTabsFragment();
  }

  public static class ActionSearchResultsFragmentToHikeTabsFragment implements NavDirections {
    /**
     * Holds only the arguments set explicitly. getArguments, the getters and equals all use key
     * presence to tell a set value from a default.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchResultsFragmentToHikeTabsFragment() {
    }

    @NonNull
    public ActionSearchResultsFragmentToHikeTabsFragment setCountAds(boolean countAds) {
      this.arguments.put("countAds", countAds);
      return this;
    }

    @NonNull
    public ActionSearchResultsFragmentToHikeTabsFragment setToShare(boolean toShare) {
      this.arguments.put("toShare", toShare);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Both keys are always written. For example, an action with only setToShare(true) yields
      // countAds=true and toShare=true.
      Bundle __result = new Bundle();
      if (arguments.containsKey("countAds")) {
        boolean countAds = (boolean) arguments.get("countAds");
        __result.putBoolean("countAds", countAds);
      } else {
        __result.putBoolean("countAds", true);
      }
      if (arguments.containsKey("toShare")) {
        boolean toShare = (boolean) arguments.get("toShare");
        __result.putBoolean("toShare", toShare);
      } else {
        __result.putBoolean("toShare", false);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_searchResultsFragment_to_hikeTabsFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getCountAds() {
      if (!arguments.containsKey("countAds")) {
        return true;
      }
      return (boolean) arguments.get("countAds");
    }

    @SuppressWarnings("unchecked")
    public boolean getToShare() {
      if (!arguments.containsKey("toShare")) {
        return false;
      }
      return (boolean) arguments.get("toShare");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchResultsFragmentToHikeTabsFragment that = (ActionSearchResultsFragmentToHikeTabsFragment) object;
      // Key presence is compared before the value, so an action with setCountAds(true) does not
      // equal a fresh action, even though both produce the same Bundle.
      if (arguments.containsKey("countAds") != that.arguments.containsKey("countAds")) {
        return false;
      }
      if (getCountAds() != that.getCountAds()) {
        return false;
      }
      if (arguments.containsKey("toShare") != that.arguments.containsKey("toShare")) {
        return false;
      }
      if (getToShare() != that.getToShare()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hashes values only, which stays consistent with equals because equal actions hold equal
      // values. For countAds true and toShare false: 31*1+1 = 32, then 31*32+0 = 992, then 31*992
      // + actionId = 30752 + actionId.
      int result = 1;
      result = 31 * result + (getCountAds() ? 1 : 0);
      result = 31 * result + (getToShare() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchResultsFragmentToHikeTabsFragment(actionId=" + getActionId() + "){"
          + "countAds=" + getCountAds()
          + ", toShare=" + getToShare()
          + "}";
    }
  }
}
