/*
 * Supplies the Navigation-component directions that lead out of the search tabs screen. Three
 * static methods return argument-free ActionOnlyNavDirections, each wrapping a resource action id.
 * The fourth returns a builder for the hike-tabs action, which carries two boolean flags. A caller
 * takes the builder, optionally sets toShare and countAds, and passes it to a NavController, which
 * reads getActionId and getArguments. Flags left unset are written into the Bundle as false, so
 * the destination always receives both keys.
 */
package org.velvetec.android.ui.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.velvetec.android.R;

public class SearchTabsFragmentDirections {
  /**
   * Private, so the class is only a holder for its static factory methods and is never
   * instantiated.
   */
  private SearchTabsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSearchTabsFragmentToQrCodeScannerFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchTabsFragment_to_qrCodeScannerFragment);
  }

  /**
   * Returns a fresh builder on every call with no flags stored, so both getters read false until a
   * setter runs.
   */
  @NonNull
  public static ActionSearchTabsFragmentToHikeTabsFragment actionSearchTabsFragmentToHikeTabsFragment(
      ) {
    return new ActionSearchTabsFragmentToHikeTabsFragment();
  }

  @NonNull
  public static NavDirections actionSearchTabsFragmentToSearchResultsFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchTabsFragment_to_searchResultsFragment);
  }

  @NonNull
  public static NavDirections actionSearchTabsFragmentToSearchResultsTabsFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchTabsFragment_to_searchResultsTabsFragment);
  }

  /**
   * Builder for the hike-tabs action; setters store into the map and return this, so calls can be
   * chained before navigating.
   */
  public static class ActionSearchTabsFragmentToHikeTabsFragment implements NavDirections {
    /**
     * Raw map of boxed Booleans keyed by argument name; whether a key is present tells an
     * explicitly set value from the default, and equals depends on that.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchTabsFragmentToHikeTabsFragment() {
    }

    @NonNull
    public ActionSearchTabsFragmentToHikeTabsFragment setToShare(boolean toShare) {
      // Autoboxes the flag; calling the setter again replaces the earlier value for the same key.
      this.arguments.put("toShare", toShare);
      return this;
    }

    @NonNull
    public ActionSearchTabsFragmentToHikeTabsFragment setCountAds(boolean countAds) {
      this.arguments.put("countAds", countAds);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so later setter calls do not change a Bundle that was
      // already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("toShare")) {
        boolean toShare = (boolean) arguments.get("toShare");
        __result.putBoolean("toShare", toShare);
      } else {
        // Default for an unset flag; the destination gets false rather than a missing key.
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

    @SuppressWarnings("unchecked")
    public boolean getToShare() {
      // Example: on a fresh builder this returns false; after setToShare(true) it returns true.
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
      ActionSearchTabsFragmentToHikeTabsFragment that = (ActionSearchTabsFragmentToHikeTabsFragment) object;
      // An unset key and an explicit false both read false, so this presence check is what makes
      // setToShare(false) unequal to a builder where it was never called.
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
      // Example with toShare true and countAds false: 31*1+1 = 32, then 31*32+0 = 992, then 31*992
      // plus the action id, using wrapping int arithmetic. Key presence is not hashed, so unequal
      // builders can share a hash, which the hashCode contract allows.
      int result = 1;
      result = 31 * result + (getToShare() ? 1 : 0);
      result = 31 * result + (getCountAds() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads through the getters, so unset flags print as false.
      return "ActionSearchTabsFragmentToHikeTabsFragment(actionId=" + getActionId() + "){"
          + "toShare=" + getToShare()
          + ", countAds=" + getCountAds()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_searchTabsFragment_to_hikeTabsFragment;
    }
  }
}
