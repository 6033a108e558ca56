/*
 * Holds the one boolean navigation argument "showTrackingPopup" in a raw map and converts it to
 * and from a Bundle. fromBundle reads the flag from an incoming Bundle and stores false when it is
 * absent, so instances made that way always hold the key. The Builder starts empty or from a copy
 * of an existing instance, lets the flag be set, and build copies its map into a new instance. The
 * getter, equals, hashCode and toString all read the flag through a check that treats a missing
 * key as false.
 */
package org.velvetec.android.ui.record;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RecordTabsFragmentArgs implements NavArgs {
  /**
   * Maps argument name to a boxed Boolean; only "showTrackingPopup" is ever stored.
   */
  private final HashMap arguments = new HashMap();

  private RecordTabsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RecordTabsFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries into this instance's own map, so calling a setter on the
    // Builder after build does not change the built instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static RecordTabsFragmentArgs fromBundle(Bundle bundle) {
    RecordTabsFragmentArgs __result = new RecordTabsFragmentArgs();
    // Sets the loader used when the Bundle unparcels its values, before any key is read.
    bundle.setClassLoader(RecordTabsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("showTrackingPopup")) {
      boolean showTrackingPopup;
      showTrackingPopup = bundle.getBoolean("showTrackingPopup");
      __result.arguments.put("showTrackingPopup", showTrackingPopup);
    } else {
      // Stores an explicit false when the key is absent, so an instance from fromBundle always
      // contains the key.
      __result.arguments.put("showTrackingPopup", false);
    }
    return __result;
  }

  public boolean getShowTrackingPopup() {
    // The presence check comes first so a missing key gives false instead of unboxing a null
    // value.
    return arguments.containsKey("showTrackingPopup") && (boolean) arguments.get("showTrackingPopup");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("showTrackingPopup")) {
      boolean showTrackingPopup = (boolean) arguments.get("showTrackingPopup");
      __result.putBoolean("showTrackingPopup", showTrackingPopup);
    } else {
      // Always writes the key, so a round trip through fromBundle gives back the same flag value.
      __result.putBoolean("showTrackingPopup", false);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    RecordTabsFragmentArgs that = (RecordTabsFragmentArgs) object;
    // Key presence is compared as well as the value: a Builder-built instance with no flag set is
    // not equal to one holding an explicit false, although both report false.
    if (arguments.containsKey("showTrackingPopup") != that.arguments.containsKey("showTrackingPopup")) {
      return false;
    }
    if (getShowTrackingPopup() != that.getShowTrackingPopup()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses only the flag value, so false hashes to 31 and true to 32.
    result = 31 * result + (getShowTrackingPopup() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RecordTabsFragmentArgs{"
        + "showTrackingPopup=" + getShowTrackingPopup()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(RecordTabsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public RecordTabsFragmentArgs build() {
      RecordTabsFragmentArgs result = new RecordTabsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setShowTrackingPopup(boolean showTrackingPopup) {
      this.arguments.put("showTrackingPopup", showTrackingPopup);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowTrackingPopup() {
      return arguments.containsKey("showTrackingPopup") && (boolean) arguments.get("showTrackingPopup");
    }
  }
}
