/*
 * Holds the single navigation argument "mode" for a dialog fragment in a HashMap and moves it to
 * and from an Android Bundle. fromBundle reads a Bundle into a new instance, toBundle writes it
 * back, and the nested Builder lets callers set or copy the value before build(). When "mode" is
 * absent, both fromBundle and toBundle fall back to "tracking". A value that is present but null
 * is rejected.
 */
package org.velvetec.android.ui.ads;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ClubDialogFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. The unchecked casts in the getters rely on "mode" only ever
   * holding a String.
   */
  private final HashMap arguments = new HashMap();

  private ClubDialogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ClubDialogFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ClubDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ClubDialogFragmentArgs __result = new ClubDialogFragmentArgs();
    // This is set before any key is read, so values the Bundle unparcels resolve against this
    // class's loader.
    bundle.setClassLoader(ClubDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mode")) {
      String mode;
      mode = bundle.getString("mode");
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mode", mode);
    } else {
      __result.arguments.put("mode", "tracking");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMode() {
    return (String) arguments.get("mode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("mode")) {
      String mode = (String) arguments.get("mode");
      __result.putString("mode", mode);
    } else {
      __result.putString("mode", "tracking");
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
    ClubDialogFragmentArgs that = (ClubDialogFragmentArgs) object;
    // Presence is checked first, so an instance with no "mode" key differs from one holding
    // "tracking", even though both write the same Bundle.
    if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
      return false;
    }
    if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For mode "a" this gives 31 * 1 + 97 = 128.
    result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ClubDialogFragmentArgs{"
        + "mode=" + getMode()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ClubDialogFragmentArgs original) {
      // The entries are copied, so later setMode calls on this builder do not change the original.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public ClubDialogFragmentArgs build() {
      ClubDialogFragmentArgs result = new ClubDialogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMode(@NonNull String mode) {
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMode() {
      return (String) arguments.get("mode");
    }
  }
}
