/*
 * Gives the planner screen three navigation actions, each tied to an action id from R.id. The edit
 * action carries no arguments and is a plain ActionOnlyNavDirections. The hike-tabs and shop
 * actions are mutable objects that store values set through chained setters in a private HashMap
 * and turn them into a Bundle in getArguments. Keys that were never set fall back to defaults
 * there: false for the two booleans and an empty string for label and path. equals and hashCode
 * include the action id alongside the stored values.
 */
package org.velvetec.android.ui.planner;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.velvetec.android.R;

public class PlannerFragmentDirections {
  /**
   * The constructor is private because the class only serves its static factory methods.
   */
  private PlannerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPlannerFragmentToHikeEditFragment() {
    // This action needs no argument state, so the library's ActionOnlyNavDirections with just the
    // id is enough.
    return new ActionOnlyNavDirections(R.id.action_plannerFragment_to_hikeEditFragment);
  }

  @NonNull
  public static ActionPlannerFragmentToHikeTabsFragment actionPlannerFragmentToHikeTabsFragment() {
    // Returns a fresh object on each call, so setters on one result never touch another.
    return new ActionPlannerFragmentToHikeTabsFragment();
  }

  @NonNull
  public static ActionPlannerFragmentToShopFragment actionPlannerFragmentToShopFragment() {
    return new ActionPlannerFragmentToShopFragment();
  }

  public static class ActionPlannerFragmentToHikeTabsFragment implements NavDirections {
    /**
     * Holds only the keys set so far; getArguments fills in defaults for the rest.
     */
    private final HashMap arguments = new HashMap();

    private ActionPlannerFragmentToHikeTabsFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPlannerFragmentToHikeTabsFragment setToShare(boolean toShare) {
      // The boolean is boxed to Boolean in the map and unboxed by the cast when it is read.
      arguments.put("toShare", toShare);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPlannerFragmentToHikeTabsFragment setCountAds(boolean countAds) {
      arguments.put("countAds", countAds);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("toShare")) {
        // The cast holds because setToShare is the only code that writes this key.
        boolean toShare = (boolean) arguments.get("toShare");
        __result.putBoolean("toShare", toShare);
      } else {
        // This default applies when setToShare was never called, so the receiving screen always
        // finds both keys.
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
    public int getActionId() {
      return R.id.action_plannerFragment_to_hikeTabsFragment;
    }

    /**
     * Before setToShare this returns the false default that getArguments uses. equals, hashCode
     * and toString all call it.
     */
    @SuppressWarnings("unchecked")
    public boolean getToShare() {
      return arguments.containsKey("toShare") && (boolean) arguments.get("toShare");
    }

    /**
     * Same as getToShare: false before setCountAds.
     */
    @SuppressWarnings("unchecked")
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
      ActionPlannerFragmentToHikeTabsFragment that = (ActionPlannerFragmentToHikeTabsFragment) object;
      // Presence is compared before value. An object that set toShare to false and one that never
      // set it are not equal, although getArguments produces the same Bundle for both.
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
      result = 31 * result + (getToShare() ? 1 : 0);
      result = 31 * result + (getCountAds() ? 1 : 0);
      // With toShare true and countAds false, the hash is 31*1+1 = 32, then 32*31+0 = 992, then
      // 992*31 = 30752 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPlannerFragmentToHikeTabsFragment(actionId=" + getActionId() + "){"
          + "toShare=" + getToShare()
          + ", countAds=" + getCountAds()
          + "}";
    }
  }

  public static class ActionPlannerFragmentToShopFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPlannerFragmentToShopFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPlannerFragmentToShopFragment setLabel(@NonNull String label) {
      // Null is rejected when the value is set, so the map never holds a null label.
      if (label == null) {
        throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
      }
      arguments.put("label", label);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPlannerFragmentToShopFragment setPath(@NonNull String path) {
      if (path == null) {
        throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
      }
      arguments.put("path", path);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("label")) {
        String label = (String) arguments.get("label");
        __result.putString("label", label);
      } else {
        // An unset label or path is sent as an empty string rather than left out.
        __result.putString("label", "");
      }
      if (arguments.containsKey("path")) {
        String path = (String) arguments.get("path");
        __result.putString("path", path);
      } else {
        __result.putString("path", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_plannerFragment_to_shopFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLabel() {
      // Unlike getArguments, this getter applies no default.
      return (String) arguments.get("label");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPath() {
      return (String) arguments.get("path");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPlannerFragmentToShopFragment that = (ActionPlannerFragmentToShopFragment) object;
      // This uses the same presence-then-value order as the hike-tabs action. An unset label does
      // not equal an empty one, though both send an empty string.
      if (arguments.containsKey("label") != that.arguments.containsKey("label")) {
        return false;
      }
      if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null) {
        return false;
      }
      if (arguments.containsKey("path") != that.arguments.containsKey("path")) {
        return false;
      }
      if (getPath() != null ? !getPath().equals(that.getPath()) : that.getPath() != null) {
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
      // A null label or path, as when it was never set, adds 0 to the hash.
      result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
      result = 31 * result + (getPath() != null ? getPath().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPlannerFragmentToShopFragment(actionId=" + getActionId() + "){"
          + "label=" + getLabel()
          + ", path=" + getPath()
          + "}";
    }
  }
}
