/*
 * Builds the navigation requests that lead from the hike tabs screen to its destinations. Each
 * request pairs a fixed action id from R.id with the arguments that destination reads. Routes
 * without arguments come back as ActionOnlyNavDirections. Four routes return nested builder
 * classes that keep their values in a private map keyed by argument name. A caller gets a builder
 * from the static method and chains its setters; the navigation framework then reads getActionId
 * and getArguments, and getArguments copies the map into a Bundle and fills in defaults for keys
 * that were never set.
 */
package org.velvetec.android.ui.hike;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.velvetec.android.R;

/**
 * Holds only static factory methods and nested direction types; it keeps no state and cannot be
 * instantiated.
 */
public class HikeTabsFragmentDirections {
  private HikeTabsFragmentDirections() {
  }

  /**
   * Returns a direction with no arguments, so the destination receives an empty bundle; the
   * record, slideshow and club routes follow the same pattern.
   */
  @NonNull
  public static NavDirections actionHikeTabsFragmentToHikeEditFragment() {
    return new ActionOnlyNavDirections(R.id.action_hikeTabsFragment_to_hikeEditFragment);
  }

  @NonNull
  public static NavDirections actionHikeTabsFragmentToSlideshowDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_hikeTabsFragment_to_slideshowDialogFragment);
  }

  @NonNull
  public static NavDirections actionHikeTabsFragmentToRecordFragment() {
    return new ActionOnlyNavDirections(R.id.action_hikeTabsFragment_to_recordFragment);
  }

  /**
   * Returns a builder rather than a plain direction because the destination takes an optional
   * toRecap flag; without a setter call it navigates with toRecap false.
   */
  @NonNull
  public static ActionHikeTabsFragmentToSubscriptionTabsFragment actionHikeTabsFragmentToSubscriptionTabsFragment(
      ) {
    return new ActionHikeTabsFragmentToSubscriptionTabsFragment();
  }

  /**
   * The shop and IGN builders both start empty, and a label or path that is never set reaches the
   * destination as an empty string through getArguments.
   */
  @NonNull
  public static ActionHikeTabsFragmentToShopFragment actionHikeTabsFragmentToShopFragment() {
    return new ActionHikeTabsFragmentToShopFragment();
  }

  @NonNull
  public static ActionHikeTabsFragmentToIgnDialogFragment actionHikeTabsFragmentToIgnDialogFragment(
      ) {
    return new ActionHikeTabsFragmentToIgnDialogFragment();
  }

  @NonNull
  public static NavDirections actionHikeTabsFragmentToClubDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_hikeTabsFragment_to_clubDialogFragment);
  }

  /**
   * This is the only factory that takes an argument, because hikeServerId has no default and must
   * be present in every instance.
   */
  @NonNull
  public static ActionHikeTabsFragmentToTrackingDialogFragment actionHikeTabsFragmentToTrackingDialogFragment(
      int hikeServerId) {
    return new ActionHikeTabsFragmentToTrackingDialogFragment(hikeServerId);
  }

  public static class ActionHikeTabsFragmentToTrackingDialogFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the keys present record which arguments were set,
     * and both getArguments and equals depend on that.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHikeTabsFragmentToTrackingDialogFragment(int hikeServerId) {
      // Stored at construction, so getHikeServerId can unbox without checking that the key is
      // present; the key is never missing.
      this.arguments.put("hikeServerId", hikeServerId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionHikeTabsFragmentToTrackingDialogFragment setHikeServerId(int hikeServerId) {
      this.arguments.put("hikeServerId", hikeServerId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changes to the returned bundle do not reach this
      // builder.
      Bundle __result = new Bundle();
      // Always true here, because the constructor stores the key, so the bundle always carries
      // hikeServerId.
      if (arguments.containsKey("hikeServerId")) {
        int hikeServerId = (int) arguments.get("hikeServerId");
        __result.putInt("hikeServerId", hikeServerId);
      }
      return __result;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getHikeServerId() {
      return (int) arguments.get("hikeServerId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHikeTabsFragmentToTrackingDialogFragment that = (ActionHikeTabsFragmentToTrackingDialogFragment) object;
      if (arguments.containsKey("hikeServerId") != that.arguments.containsKey("hikeServerId")) {
        return false;
      }
      // Both sides unbox without meeting a null, because each instance's constructor stored the
      // key.
      if (getHikeServerId() != that.getHikeServerId()) {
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
      // Worked example: with hikeServerId 5, result becomes 31*1+5 = 36, then 31*36 plus the
      // action id; int overflow simply wraps.
      result = 31 * result + getHikeServerId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHikeTabsFragmentToTrackingDialogFragment(actionId=" + getActionId() + "){"
          + "hikeServerId=" + getHikeServerId()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed id of an action in the navigation graph; the graph decides which destination it
      // opens.
      return R.id.action_hikeTabsFragment_to_trackingDialogFragment;
    }
  }

  /**
   * Builder for the IGN dialog route, carrying two optional strings, label and path.
   */
  public static class ActionHikeTabsFragmentToIgnDialogFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionHikeTabsFragmentToIgnDialogFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionHikeTabsFragmentToIgnDialogFragment setLabel( String label) {
      // Rejects null up front, so any value stored in the map is a non-null String; the getters
      // return null only for a key that was never set.
      if (label == null) {
        throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("label", label);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionHikeTabsFragmentToIgnDialogFragment setPath( String path) {
      if (path == null) {
        throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("path", path);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each argument falls back to an empty string when unset, so the destination always finds
      // both keys.
      Bundle __result = new Bundle();
      if (arguments.containsKey("label")) {
        String label = (String) arguments.get("label");
        __result.putString("label", label);
      } else {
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

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getLabel() {
      // Returns null when setLabel was never called, even though the bundle carries an empty
      // string for that same state.
      return (String) arguments.get("label");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getPath() {
      return (String) arguments.get("path");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHikeTabsFragmentToIgnDialogFragment that = (ActionHikeTabsFragmentToIgnDialogFragment) object;
      // Presence is compared first, so an unset label and a label set to the empty string count as
      // different, even though both produce the same bundle.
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
      // Unset strings contribute 0, so they hash alike, while equals still keeps them apart
      // through the presence check.
      result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
      result = 31 * result + (getPath() != null ? getPath().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHikeTabsFragmentToIgnDialogFragment(actionId=" + getActionId() + "){"
          + "label=" + getLabel()
          + ", path=" + getPath()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_hikeTabsFragment_to_ignDialogFragment;
    }
  }

  /**
   * Same shape as the IGN builder: an optional label and path, each checked against null when set
   * and defaulting to an empty string in the bundle.
   */
  public static class ActionHikeTabsFragmentToShopFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionHikeTabsFragmentToShopFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionHikeTabsFragmentToShopFragment setLabel( String label) {
      if (label == null) {
        throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("label", label);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionHikeTabsFragmentToShopFragment setPath( String path) {
      if (path == null) {
        throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("path", path);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // An unset label or path becomes an empty string here, while getLabel and getPath return
      // null for the same state.
      Bundle __result = new Bundle();
      if (arguments.containsKey("label")) {
        String label = (String) arguments.get("label");
        __result.putString("label", label);
      } else {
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

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getLabel() {
      return (String) arguments.get("label");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getPath() {
      return (String) arguments.get("path");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHikeTabsFragmentToShopFragment that = (ActionHikeTabsFragmentToShopFragment) object;
      // An unset key and an explicitly set value never compare equal, whatever that value is.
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
      // Example: with label and path both unset, result goes 31, then 961, and the final step is
      // 31*961 plus the action id.
      result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
      result = 31 * result + (getPath() != null ? getPath().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHikeTabsFragmentToShopFragment(actionId=" + getActionId() + "){"
          + "label=" + getLabel()
          + ", path=" + getPath()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_hikeTabsFragment_to_shopFragment;
    }
  }

  /**
   * Builder for the subscription tabs route, with one optional boolean flag.
   */
  public static class ActionHikeTabsFragmentToSubscriptionTabsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionHikeTabsFragmentToSubscriptionTabsFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionHikeTabsFragmentToSubscriptionTabsFragment setToRecap(boolean toRecap) {
      this.arguments.put("toRecap", toRecap);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("toRecap")) {
        boolean toRecap = (boolean) arguments.get("toRecap");
        __result.putBoolean("toRecap", toRecap);
      } else {
        // The flag defaults to false, matching getToRecap, so the destination always receives the
        // key.
        __result.putBoolean("toRecap", false);
      }
      return __result;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getToRecap() {
      // Unlike the string getters of the other builders, this one returns the default instead of
      // null, since a boolean cannot be null.
      if (!arguments.containsKey("toRecap")) {
        return false;
      }
      return (boolean) arguments.get("toRecap");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHikeTabsFragmentToSubscriptionTabsFragment that = (ActionHikeTabsFragmentToSubscriptionTabsFragment) object;
      // A builder never given setToRecap and one given setToRecap(false) are unequal here, yet
      // both yield the same bundle and the same hash code.
      if (arguments.containsKey("toRecap") != that.arguments.containsKey("toRecap")) {
        return false;
      }
      if (getToRecap() != that.getToRecap()) {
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
      // true adds 1 and false adds 0, so the value before the action id is folded in is 32 when
      // the flag is true and 31 otherwise.
      result = 31 * result + (getToRecap() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHikeTabsFragmentToSubscriptionTabsFragment(actionId=" + getActionId() + "){"
          + "toRecap=" + getToRecap()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_hikeTabsFragment_to_subscriptionTabsFragment;
    }
  }
}
