/*
 * Supplies the single navigation action from the QR scanner screen to the hike tabs screen. The
 * static method returns a builder that stores the toShare and countAds flags in a map. A
 * NavController later reads the resource action id and a Bundle from it. Unset flags reach the
 * destination as false. Equality counts both the values and whether each flag was set explicitly.
 */
package org.velvetec.android.ui.search.qr;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.velvetec.android.R;

public class QRCodeScannerFragmentDirections {
  private QRCodeScannerFragmentDirections() {
  }

  @NonNull
  public static ActionQrCodeScannerFragmentToHikeTabsFragment actionQrCodeScannerFragmentToHikeTabsFragment(
      ) {
    // A new builder is returned each time; callers set the flags they need and pass it on to
    // navigate.
    return new ActionQrCodeScannerFragmentToHikeTabsFragment();
  }

  public static class ActionQrCodeScannerFragmentToHikeTabsFragment implements NavDirections {
    /**
     * Key presence in this raw map separates an explicit value from the default false;
     * getArguments, the getters and equals all branch on it.
     */
    private final HashMap arguments = new HashMap();

    private ActionQrCodeScannerFragmentToHikeTabsFragment() {
    }

    @NonNull
    public ActionQrCodeScannerFragmentToHikeTabsFragment setToShare(boolean toShare) {
      this.arguments.put("toShare", toShare);
      return this;
    }

    @NonNull
    public ActionQrCodeScannerFragmentToHikeTabsFragment setCountAds(boolean countAds) {
      // The value is boxed into the map, and repeated calls overwrite the earlier value.
      this.arguments.put("countAds", countAds);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Both keys are always written, taking their stored value or false, so a Bundle from a fresh
      // builder holds toShare=false and countAds=false.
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

    @SuppressWarnings("unchecked")
    public boolean getToShare() {
      if (!arguments.containsKey("toShare")) {
        return false;
      }
      return (boolean) arguments.get("toShare");
    }

    @SuppressWarnings("unchecked")
    public boolean getCountAds() {
      // An absent key returns false instead of unboxing a null from the map.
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
      ActionQrCodeScannerFragmentToHikeTabsFragment that = (ActionQrCodeScannerFragmentToHikeTabsFragment) object;
      // Builders differing only in whether a flag was set explicitly, for example
      // setCountAds(false) against untouched, compare unequal here.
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
      // Example with both flags false: 31*1+0 = 31, then 31*31+0 = 961, then 31*961 = 29791 plus
      // the action id, with int overflow wrapping silently.
      int result = 1;
      result = 31 * result + (getToShare() ? 1 : 0);
      result = 31 * result + (getCountAds() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionQrCodeScannerFragmentToHikeTabsFragment(actionId=" + getActionId() + "){"
          + "toShare=" + getToShare()
          + ", countAds=" + getCountAds()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed for this class, so the equals check on it always matches once the getClass check has
      // passed.
      return R.id.action_qrCodeScannerFragment_to_hikeTabsFragment;
    }
  }
}
