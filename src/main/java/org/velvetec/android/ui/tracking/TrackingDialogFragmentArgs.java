package org.velvetec.android.ui.tracking;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Navigation arguments holding one optional int, hikeServerId.
 */
public class TrackingDialogFragmentArgs {
  private final HashMap values = new HashMap();

  private TrackingDialogFragmentArgs() {
  }

  private TrackingDialogFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  /**
   * Gets the value of the "hikeServerId" argument.
   */
  public int getHikeServerId() {
    // Valid only once the builder has set the value; unlike toBundle, there is no -1 fallback.
    return (int) values.get("hikeServerId");
  }

  /**
   * Converts this args object to a {@link Bundle}.
   */
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (values.containsKey("hikeServerId")) {
      int hikeServerId = (int) values.get("hikeServerId");
      __result.putInt("hikeServerId", hikeServerId);
    } else {
      // -1 means no hike, the same default TrackingDialogFragment reads.
      __result.putInt("hikeServerId", -1);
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
    TrackingDialogFragmentArgs that = (TrackingDialogFragmentArgs) object;
    // Both sides must agree on whether the key is present before the values are compared.
    if (values.containsKey("hikeServerId") != that.values.containsKey("hikeServerId")) {
      return false;
    }
    if (getHikeServerId() != that.getHikeServerId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    __result = 31 * __result + getHikeServerId();
    return __result;
  }

  @Override
  public String toString() {
    return "TrackingDialogFragmentArgs{" +
        "hikeServerId=" + getHikeServerId() +
        "}";
  }

  /**
   * build copies the map, so later setter calls do not change args that were already built.
   */
  public static final class Builder {
    private final HashMap values = new HashMap();

    /**
     * Builds a new {@link TrackingDialogFragmentArgs} object.
     */
    public TrackingDialogFragmentArgs build() {
      TrackingDialogFragmentArgs __result = new TrackingDialogFragmentArgs(values);
      return __result;
    }

    /**
     * Sets the "hikeServerId" argument value.
     * 
     * @param hikeServerId server id of the hike to track
     * @return This Builder object to allow for chaining of calls to set methods
     */
    public Builder setHikeServerId(int hikeServerId) {
      this.values.put("hikeServerId", hikeServerId);
      return this;
    }
  }
}
