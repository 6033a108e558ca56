/*
 * Defines the navigation directions away from the tracks screen. Each factory method returns one
 * object per action. Two of them keep optional arguments in a raw HashMap, and the third carries
 * only an action id. getArguments turns the map into a Bundle and writes a default for every unset
 * key. The getters, equals, hashCode and toString read the map directly. Setters return the same
 * object so calls can be chained before the object is passed to navigation.
 */
package org.velvetec.android.ui.lists;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.velvetec.android.R;

public class TracksFragmentDirections {
  /**
   * Cannot be instantiated; only the static factory methods are used.
   */
  private TracksFragmentDirections() {
  }

  @NonNull
  public static ActionTracksFragmentToHikeTabsFragment actionTracksFragmentToHikeTabsFragment() {
    return new ActionTracksFragmentToHikeTabsFragment();
  }

  @NonNull
  public static ActionTracksFragmentToLogTabsFragment actionTracksFragmentToLogTabsFragment() {
    return new ActionTracksFragmentToLogTabsFragment();
  }

  @NonNull
  public static NavDirections actionTracksFragmentToRecordTabsFragment() {
    // This action takes no arguments, so the library's ActionOnlyNavDirections is enough.
    return new ActionOnlyNavDirections(R.id.action_tracksFragment_to_recordTabsFragment);
  }

  public static class ActionTracksFragmentToHikeTabsFragment implements NavDirections {
    /**
     * A raw map: setters store boxed Booleans, and the casts in the getters unbox them. A key is
     * present only after its setter has been called.
     */
    private final HashMap arguments = new HashMap();

    private ActionTracksFragmentToHikeTabsFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTracksFragmentToHikeTabsFragment setToShare(boolean toShare) {
      this.arguments.put("toShare", toShare);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTracksFragmentToHikeTabsFragment setCountAds(boolean countAds) {
      this.arguments.put("countAds", countAds);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Both keys are always written, so the destination sees false for a flag never set. For
      // example, setToShare(true) alone gives toShare true and countAds false.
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
      return R.id.action_tracksFragment_to_hikeTabsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public boolean getToShare() {
      // A key that was never set reads as false, which matches the default that getArguments
      // writes.
      return arguments.containsKey("toShare") && (boolean) arguments.get("toShare");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public boolean getCountAds() {
      return arguments.containsKey("countAds") && (boolean) arguments.get("countAds");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTracksFragmentToHikeTabsFragment that = (ActionTracksFragmentToHikeTabsFragment) object;
      // Equality checks whether each key was set as well as its value. So an action with
      // setToShare(false) is not equal to one that never set toShare, even though both build the
      // same Bundle.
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
      int result = 1;
      // hashCode uses only the values, so the two actions in that example share a hash while being
      // unequal, which the hash contract allows.
      result = 31 * result + (getToShare() ? 1 : 0);
      result = 31 * result + (getCountAds() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTracksFragmentToHikeTabsFragment(actionId=" + getActionId() + "){"
          + "toShare=" + getToShare()
          + ", countAds=" + getCountAds()
          + "}";
    }
  }

  public static class ActionTracksFragmentToLogTabsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTracksFragmentToLogTabsFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTracksFragmentToLogTabsFragment setToken(@NonNull String token) {
      // The null check enforces the NonNull annotation at run time, because callers can pass null
      // despite it.
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("token", token);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("token")) {
        String token = (String) arguments.get("token");
        __result.putString("token", token);
      } else {
        // A token that was never set is still written, as a default string, so the key is always
        // present in the Bundle.
        __result.putString("token", "");
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_tracksFragment_to_logTabsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getToken() {
      // Unlike getArguments, this returns null when no token has been set.
      return (String) arguments.get("token");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTracksFragmentToLogTabsFragment that = (ActionTracksFragmentToLogTabsFragment) object;
      if (arguments.containsKey("token") != that.arguments.containsKey("token")) {
        return false;
      }
      // A null-safe comparison: two unset tokens are equal, but an unset token never equals a set
      // one.
      if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTracksFragmentToLogTabsFragment(actionId=" + getActionId() + "){"
          + "token=" + getToken()
          + "}";
    }
  }
}
