/*
 * Builds the navigation requests that leave the record tabs screen, with one static factory per
 * destination. Each factory returns a NavDirections whose getActionId names the navigation action
 * and whose getArguments turns the values stored by its chained setters into a Bundle. Any
 * optional value that was never set gets a default in that Bundle. Values sit in a private raw
 * HashMap under the same string keys later used in the Bundle, so the setters, getters,
 * getArguments, equals and hashCode of a class must all use matching keys. The club dialog action
 * carries no arguments and so has no holder class of its own.
 */
package org.velvetec.android.ui.record;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.velvetec.android.R;

public class RecordTabsFragmentDirections {
  /**
   * Private so the class is never instantiated; callers only use its static factories.
   */
  private RecordTabsFragmentDirections() {
  }

  /**
   * Returns a new direction with nothing set, so until setters are chained getArguments yields
   * toShare true and countAds false.
   */
  @NonNull
  public static ActionRecordTabsFragmentToHikeTabsFragment actionRecordTabsFragmentToHikeTabsFragment(
      ) {
    return new ActionRecordTabsFragmentToHikeTabsFragment();
  }

  /**
   * Starts with toRecap unset, which getArguments sends as false.
   */
  @NonNull
  public static ActionRecordTabsFragmentToSubscriptionsTabsFragment actionRecordTabsFragmentToSubscriptionsTabsFragment(
      ) {
    return new ActionRecordTabsFragmentToSubscriptionsTabsFragment();
  }

  /**
   * Starts with label and path unset, and getArguments then puts an empty string under each key.
   */
  @NonNull
  public static ActionRecordTabsFragmentToShopFragment actionRecordTabsFragmentToShopFragment() {
    return new ActionRecordTabsFragmentToShopFragment();
  }

  /**
   * No argument holder is needed here, so ActionOnlyNavDirections carries just the action id along
   * with an empty argument Bundle.
   */
  @NonNull
  public static NavDirections actionRecordTabsFragmentToClubDialogFragment() {
    return new ActionOnlyNavDirections(R.id.action_recordTabsFragment_to_clubDialogFragment);
  }

  /**
   * hikeServerId is required, so it is passed to the constructor rather than chained, and this
   * direction starts with its only value present.
   */
  @NonNull
  public static ActionRecordTabsFragmentToTrackingDialogFragment actionRecordTabsFragmentToTrackingDialogFragment(
      int hikeServerId) {
    return new ActionRecordTabsFragmentToTrackingDialogFragment(hikeServerId);
  }

  public static class ActionRecordTabsFragmentToHikeTabsFragment implements NavDirections {
    /**
     * Holds only the values the caller set explicitly, so a missing key is how getArguments and
     * equals tell an unset value from one that equals the default.
     */
    private final HashMap arguments = new HashMap();

    private ActionRecordTabsFragmentToHikeTabsFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRecordTabsFragmentToHikeTabsFragment setToShare(boolean toShare) {
      this.arguments.put("toShare", toShare);
      // Returning this lets calls chain, e.g.
      // actionRecordTabsFragmentToHikeTabsFragment().setToShare(false).setCountAds(true).
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRecordTabsFragmentToHikeTabsFragment setCountAds(boolean countAds) {
      this.arguments.put("countAds", countAds);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Defaults differ per key, with toShare falling back to true and countAds to false. For
      // example, if only setCountAds(true) was called, the Bundle holds toShare=true and
      // countAds=true.
      Bundle __result = new Bundle();
      if (arguments.containsKey("toShare")) {
        boolean toShare = (boolean) arguments.get("toShare");
        __result.putBoolean("toShare", toShare);
      } else {
        __result.putBoolean("toShare", true);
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
      // Resource id of the navigation action, which the NavController uses to find the destination
      // and pass it the Bundle above.
      return R.id.action_recordTabsFragment_to_hikeTabsFragment;
    }

    /**
     * Unset values read as the defaults that getArguments applies.
     */
    @SuppressWarnings("unchecked")
    public boolean getToShare() {
      return !arguments.containsKey("toShare") || (boolean) arguments.get("toShare");
    }

    @SuppressWarnings("unchecked")
    public boolean getCountAds() {
      // Reads false when unset, matching the default that getArguments puts for countAds.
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
      ActionRecordTabsFragmentToHikeTabsFragment that = (ActionRecordTabsFragmentToHikeTabsFragment) object;
      // Presence is compared before value, so an unset toShare and an explicit setToShare(true)
      // are not equal even though both produce the same Bundle.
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
      // Hashes the effective values, not whether they were set, so the two objects above share a
      // hash while equals tells them apart. With nothing set, the steps give 1*31+1=32, then
      // 32*31+0=992, then 992*31+actionId=30752+actionId.
      result = 31 * result + (getToShare() ? 1 : 0);
      result = 31 * result + (getCountAds() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the effective values including defaults, so the output does not show which values
      // were set.
      return "ActionRecordTabsFragmentToHikeTabsFragment(actionId=" + getActionId() + "){"
          + "toShare=" + getToShare()
          + ", countAds=" + getCountAds()
          + "}";
    }
  }

  public static class ActionRecordTabsFragmentToSubscriptionsTabsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionRecordTabsFragmentToSubscriptionsTabsFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRecordTabsFragmentToSubscriptionsTabsFragment setToRecap(boolean toRecap) {
      this.arguments.put("toRecap", toRecap);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // toRecap falls back to false when never set, so the receiving screen always finds the key.
      if (arguments.containsKey("toRecap")) {
        boolean toRecap = (boolean) arguments.get("toRecap");
        __result.putBoolean("toRecap", toRecap);
      } else {
        __result.putBoolean("toRecap", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_recordTabsFragment_to_subscriptionsTabsFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getToRecap() {
      return (boolean) arguments.get("toRecap");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRecordTabsFragmentToSubscriptionsTabsFragment that = (ActionRecordTabsFragmentToSubscriptionsTabsFragment) object;
      // As in the hike tabs direction, presence of toRecap is compared before its value, so unset
      // and an explicit false differ.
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
      // Same 31-multiplier scheme as the other directions, with toRecap folded in as 1 or 0 before
      // the action id.
      result = 31 * result + (getToRecap() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRecordTabsFragmentToSubscriptionsTabsFragment(actionId=" + getActionId() + "){"
          + "toRecap=" + getToRecap()
          + "}";
    }
  }

  public static class ActionRecordTabsFragmentToShopFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionRecordTabsFragmentToShopFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRecordTabsFragmentToShopFragment setLabel(@NonNull String label) {
      // Rejects null up front because @NonNull is only an annotation. As a result, the map only
      // ever holds real strings, and getArguments writes either such a string or the empty
      // default.
      if (label == null) {
        throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("label", label);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionRecordTabsFragmentToShopFragment setPath(@NonNull String path) {
      if (path == null) {
        throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("path", path);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A missing label or path becomes an empty string, so both keys are always present in the
      // Bundle.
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

    @Override
    public int getActionId() {
      return R.id.action_recordTabsFragment_to_shopFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLabel() {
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
      ActionRecordTabsFragmentToShopFragment that = (ActionRecordTabsFragmentToShopFragment) object;
      if (arguments.containsKey("label") != that.arguments.containsKey("label")) {
        return false;
      }
      // Strings are compared by content, and the null branch covers an unset key, where get
      // returns null.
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
      // An unset label or path adds 0 to the hash, the same as a null string.
      result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
      result = 31 * result + (getPath() != null ? getPath().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRecordTabsFragmentToShopFragment(actionId=" + getActionId() + "){"
          + "label=" + getLabel()
          + ", path=" + getPath()
          + "}";
    }
  }

  public static class ActionRecordTabsFragmentToTrackingDialogFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Reached only through actionRecordTabsFragmentToTrackingDialogFragment, so the key is present
     * from creation.
     */
    private ActionRecordTabsFragmentToTrackingDialogFragment(int hikeServerId) {
      this.arguments.put("hikeServerId", hikeServerId);
    }

    @NonNull
    public ActionRecordTabsFragmentToTrackingDialogFragment setHikeServerId(int hikeServerId) {
      // Replaces the id given at construction, and returns this for chaining.
      this.arguments.put("hikeServerId", hikeServerId);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // There is no fallback branch because the constructor puts the key and nothing removes it,
      // so the int is always written.
      if (arguments.containsKey("hikeServerId")) {
        int hikeServerId = (int) arguments.get("hikeServerId");
        __result.putInt("hikeServerId", hikeServerId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_recordTabsFragment_to_trackingDialogFragment;
    }

    @SuppressWarnings("unchecked")
    public int getHikeServerId() {
      return (int) arguments.get("hikeServerId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRecordTabsFragmentToTrackingDialogFragment that = (ActionRecordTabsFragmentToTrackingDialogFragment) object;
      if (arguments.containsKey("hikeServerId") != that.arguments.containsKey("hikeServerId")) {
        return false;
      }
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
      // The int id itself feeds the hash, e.g. id 7 gives 31*1+7=38, then
      // 38*31+actionId=1178+actionId.
      result = 31 * result + getHikeServerId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRecordTabsFragmentToTrackingDialogFragment(actionId=" + getActionId() + "){"
          + "hikeServerId=" + getHikeServerId()
          + "}";
    }
  }
}
