/*
 * Supplies the navigation action from the IGN advantages screen to the subscriptions tabs, with
 * one optional boolean argument, toRecap. The static factory returns a new action, and setToRecap
 * stores the flag and returns the same object for chaining. getArguments writes the flag into a
 * Bundle, using false when it was never set, and getActionId gives the navigation action id.
 * equals and hashCode cover the flag and the action id, and equals also covers whether the flag
 * was set.
 */
package org.velvetec.android.ui.subscription.ign;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.velvetec.android.R;

public class IgnAdvantagesFragmentDirections {
  private IgnAdvantagesFragmentDirections() {
  }

  @NonNull
  public static ActionIgnAdvantagesFragmentToSubscriptionsTabsFragment actionIgnAdvantagesFragmentToSubscriptionsTabsFragment(
      ) {
    return new ActionIgnAdvantagesFragmentToSubscriptionsTabsFragment();
  }

  public static class ActionIgnAdvantagesFragmentToSubscriptionsTabsFragment implements NavDirections {
    /**
     * Stays empty until setToRecap is called; afterwards it holds a boxed Boolean under "toRecap".
     */
    private final HashMap arguments = new HashMap();

    private ActionIgnAdvantagesFragmentToSubscriptionsTabsFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionIgnAdvantagesFragmentToSubscriptionsTabsFragment setToRecap(boolean toRecap) {
      this.arguments.put("toRecap", toRecap);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("toRecap")) {
        boolean toRecap = (boolean) arguments.get("toRecap");
        __result.putBoolean("toRecap", toRecap);
      } else {
        // The key is always written, so the destination finds false when the flag was never set.
        __result.putBoolean("toRecap", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getToRecap() {
      // A missing key returns false before any unboxing.
      if (!arguments.containsKey("toRecap")) {
        return false;
      }
      return (boolean) arguments.get("toRecap");
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_ignAdvantagesFragment_to_subscriptionsTabsFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionIgnAdvantagesFragmentToSubscriptionsTabsFragment that = (ActionIgnAdvantagesFragmentToSubscriptionsTabsFragment) object;
      // An action whose flag was never set is not equal to one explicitly set to false, although
      // both report false and hash alike.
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
      result = 31 * result + (getToRecap() ? 1 : 0);
      // The flag enters first, so false gives 961 plus the action id and true gives 992 plus it.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIgnAdvantagesFragmentToSubscriptionsTabsFragment(actionId=" + getActionId() + "){"
          + "toRecap=" + getToRecap()
          + "}";
    }
  }
}
