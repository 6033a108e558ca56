/*
 * Describes the navigation from the account screen to the subscriptions tabs, carrying one boolean
 * argument, toRecap, that defaults to true. Both constructors are private, so the static method is
 * the only way to get an action. setToRecap records an explicit value, while getArguments,
 * getToRecap, equals and hashCode all read the same map.
 */
package org.velvetec.android.ui.auth.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import org.velvetec.android.R;

public class AccountFragmentDirections {
  private AccountFragmentDirections() {
  }

  @NonNull
  public static ActionAccountFragmentToSubscriptionsTabsFragment actionAccountFragmentToSubscriptionsTabsFragment(
      ) {
    return new ActionAccountFragmentToSubscriptionsTabsFragment();
  }

  public static class ActionAccountFragmentToSubscriptionsTabsFragment implements NavDirections {
    /**
     * Holds only explicitly set arguments; a missing key means the default applies.
     */
    private final HashMap arguments = new HashMap();

    private ActionAccountFragmentToSubscriptionsTabsFragment() {
    }

    @NonNull
    public ActionAccountFragmentToSubscriptionsTabsFragment setToRecap(boolean toRecap) {
      this.arguments.put("toRecap", toRecap);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("toRecap")) {
        boolean toRecap = (boolean) arguments.get("toRecap");
        __result.putBoolean("toRecap", toRecap);
      } else {
        // An unset toRecap is still written as true, so the destination always receives the key.
        __result.putBoolean("toRecap", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_accountFragment_to_subscriptionsTabsFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getToRecap() {
      if (!arguments.containsKey("toRecap")) {
        return true;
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
      ActionAccountFragmentToSubscriptionsTabsFragment that = (ActionAccountFragmentToSubscriptionsTabsFragment) object;
      // Presence is compared before value, so a default action and one given setToRecap(true) are
      // unequal though both report true.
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
      // Presence is ignored here: with toRecap true the result is 31*(31*1+1)+actionId =
      // 992+actionId for default and explicit alike, which is allowed since unequal objects may
      // share a hash.
      result = 31 * result + (getToRecap() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountFragmentToSubscriptionsTabsFragment(actionId=" + getActionId() + "){"
          + "toRecap=" + getToRecap()
          + "}";
    }
  }
}
