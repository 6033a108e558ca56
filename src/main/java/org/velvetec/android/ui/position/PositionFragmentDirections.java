/*
 * Describes the navigation actions that leave the position screen as NavDirections objects. There
 * is one action without arguments and three builder classes: their setters fill a HashMap, and
 * getArguments turns that map into a Bundle. Unset arguments are written with defaults, false for
 * toRecap and an empty string for label and path. equals and hashCode compare the stored arguments
 * and the action id.
 */
package org.velvetec.android.ui.position;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.velvetec.android.R;

public class PositionFragmentDirections {
  /**
   * The private constructor keeps this class a holder of static factory methods.
   */
  private PositionFragmentDirections() {
  }

  @androidx.annotation.NonNull
  public static NavDirections actionPositionFragmentToRecordTabsFragment() {
    // ActionOnlyNavDirections carries just the action id with an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_positionFragment_to_recordTabsFragment);
  }

  @androidx.annotation.NonNull
  public static ActionPositionFragmentToSubscriptionsTabsFragment actionPositionFragmentToSubscriptionsTabsFragment(
      ) {
    return new ActionPositionFragmentToSubscriptionsTabsFragment();
  }

  @androidx.annotation.NonNull
  public static ActionPositionFragmentToShopFragment actionPositionFragmentToShopFragment(
      ) {
    return new ActionPositionFragmentToShopFragment();
  }

  @androidx.annotation.NonNull
  public static ActionPositionFragmentToIgnDialogFragment actionPositionFragmentToIgnDialogFragment(
      ) {
    return new ActionPositionFragmentToIgnDialogFragment();
  }

  @SuppressWarnings("unused")
  public static class ActionPositionFragmentToSubscriptionsTabsFragment implements NavDirections {
    /**
     * Holds only the keys a setter has put, so containsKey tells an explicit value apart from a
     * default.
     */
    private final HashMap arguments = new HashMap();

    private ActionPositionFragmentToSubscriptionsTabsFragment() {
    }

    @androidx.annotation.NonNull
    public ActionPositionFragmentToSubscriptionsTabsFragment setToRecap(boolean toRecap) {
      arguments.put("toRecap", toRecap);
      return this;
    }

    @androidx.annotation.NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Example: if setToRecap was never called, the Bundle holds toRecap=false; after
      // setToRecap(true), it holds true.
      if (arguments.containsKey("toRecap")) {
        boolean toRecap = (boolean) arguments.get("toRecap");
        __outBundle.putBoolean("toRecap", toRecap);
      } else {
        __outBundle.putBoolean("toRecap", false);
      }
      return __outBundle;
    }

    public boolean getToRecap() {
      // A toRecap never set reads false, as getArguments writes it.
      if (!arguments.containsKey("toRecap")) {
        return false;
      }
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
      ActionPositionFragmentToSubscriptionsTabsFragment that = (ActionPositionFragmentToSubscriptionsTabsFragment) object;
      // Presence is compared first, so a direction with toRecap explicitly false is unequal to one
      // where it was never set, even though both read false.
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
      // The boolean maps to 1 or 0 and is combined with the action id using the multiplier 31.
      // Presence is not hashed, so the unset and explicit-false cases share a hash, which the
      // equals contract allows.
      result = 31 * result + (getToRecap() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the value from getToRecap, so an unset flag shows as false.
      return "ActionPositionFragmentToSubscriptionsTabsFragment(actionId=" + getActionId() + "){"
          + "toRecap=" + getToRecap()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_positionFragment_to_subscriptionsTabsFragment;
    }
  }

  @SuppressWarnings("unused")
  public static class ActionPositionFragmentToShopFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPositionFragmentToShopFragment() {
    }

    @androidx.annotation.NonNull
    public ActionPositionFragmentToShopFragment setLabel(@androidx.annotation.NonNull String label) {
      // The annotation does not stop a null at run time, so this check throws
      // IllegalArgumentException at the call site.
      if (label == null) {
        throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
      }
      arguments.put("label", label);
      return this;
    }

    @androidx.annotation.NonNull
    public ActionPositionFragmentToShopFragment setPath(@androidx.annotation.NonNull String path) {
      if (path == null) {
        throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
      }
      arguments.put("path", path);
      return this;
    }

    @androidx.annotation.NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("label")) {
        String label = (String) arguments.get("label");
        __outBundle.putString("label", label);
      } else {
        // Example: a direction with only setPath("Map_") yields a Bundle with label "" and path
        // "Map_".
        __outBundle.putString("label", "");
      }
      if (arguments.containsKey("path")) {
        String path = (String) arguments.get("path");
        __outBundle.putString("path", path);
      } else {
        __outBundle.putString("path", "");
      }
      return __outBundle;
    }

    @androidx.annotation.NonNull
    public String getLabel() {
      // Reads the map directly, so an unset label returns null here, while getArguments writes it
      // as an empty string.
      return (String) arguments.get("label");
    }

    @androidx.annotation.NonNull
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
      ActionPositionFragmentToShopFragment that = (ActionPositionFragmentToShopFragment) object;
      // As with the boolean case, presence is checked before value, so an unset label and an
      // explicitly empty one are not equal.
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
      // Null-safe hash: an unset label or path contributes 0.
      result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
      result = 31 * result + (getPath() != null ? getPath().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // An unset label or path prints as null, unlike the empty string in getArguments.
      return "ActionPositionFragmentToShopFragment(actionId=" + getActionId() + "){"
          + "label=" + getLabel()
          + ", path=" + getPath()
          + "}";
    }

    @Override
    public int getActionId() {
      // PositionFragment's shop navigation uses this same id directly, passing its own Bundle with
      // label and path keys.
      return R.id.action_positionFragment_to_shopFragment;
    }
  }

  @SuppressWarnings("unused")
  public static class ActionPositionFragmentToIgnDialogFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPositionFragmentToIgnDialogFragment() {
    }

    @androidx.annotation.NonNull
    public ActionPositionFragmentToIgnDialogFragment setLabel(@androidx.annotation.NonNull String label) {
      // Label and path are the only arguments this dialog action carries, and each setter rejects
      // null the same way.
      if (label == null) {
        throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
      }
      arguments.put("label", label);
      return this;
    }

    @androidx.annotation.NonNull
    public ActionPositionFragmentToIgnDialogFragment setPath(@androidx.annotation.NonNull String path) {
      if (path == null) {
        throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
      }
      arguments.put("path", path);
      return this;
    }

    @androidx.annotation.NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("label")) {
        String label = (String) arguments.get("label");
        __outBundle.putString("label", label);
      } else {
        // Unset values default to empty strings, exactly as in the shop direction.
        __outBundle.putString("label", "");
      }
      if (arguments.containsKey("path")) {
        String path = (String) arguments.get("path");
        __outBundle.putString("path", path);
      } else {
        __outBundle.putString("path", "");
      }
      return __outBundle;
    }

    @androidx.annotation.NonNull
    public String getLabel() {
      return (String) arguments.get("label");
    }

    @androidx.annotation.NonNull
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
      ActionPositionFragmentToIgnDialogFragment that = (ActionPositionFragmentToIgnDialogFragment) object;
      if (arguments.containsKey("label") != that.arguments.containsKey("label")) {
        return false;
      }
      // The null-safe comparison also covers a label missing on both sides, which the presence
      // check has already matched.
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
      result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
      result = 31 * result + (getPath() != null ? getPath().hashCode() : 0);
      // The action id enters the hash last; equals still tells this class apart from the shop
      // direction by getClass, even when label and path are the same.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPositionFragmentToIgnDialogFragment(actionId=" + getActionId() + "){"
          + "label=" + getLabel()
          + ", path=" + getPath()
          + "}";
    }

    @Override
    public int getActionId() {
      // PositionFragment navigates by this id directly, with a hand-built Bundle that uses the
      // same label and path keys.
      return R.id.action_positionFragment_to_ignDialogFragment;
    }
  }
}
