/*
 * Carries one optional "email" string between an Android Bundle and a typed object. fromBundle
 * reads the key into a private map, getEmail reads it back and toBundle writes it out again. The
 * builder fills the same kind of map for a new instance through the private map constructor.
 * Equality and hashing look at the email value, and equality also looks at whether the key is
 * present at all.
 */
package org.velvetec.android.ui.auth.login;

import android.os.Bundle;

import java.util.HashMap;

public class SignUpFragmentArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static SignUpFragmentArgs fromBundle(Bundle bundle) {
    SignUpFragmentArgs __result = new SignUpFragmentArgs();
    // Sets this class's loader on the bundle before any value is read from it.
    bundle.setClassLoader(SignUpFragmentArgs.class.getClassLoader());
    String email;
    if (bundle.containsKey("email")) {
      email = bundle.getString("email");
      __result.arguments.put("email", email);
    } else {
      // A missing key is stored as null, so after fromBundle the map always holds "email" and
      // getEmail returns null.
      __result.arguments.put("email", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getEmail() {
    return (String) arguments.get("email");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("email")) {
      String email;
      email = (String) arguments.get("email");
      __result.putString("email", email);
    } else {
      // When the key is absent, toBundle still writes a null "email", so the resulting bundle
      // always contains the key.
      __result.putString("email", null);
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
    SignUpFragmentArgs that = (SignUpFragmentArgs) object;
    // Key presence counts as well as the value. A builder result with no setEmail call is unequal
    // to a fromBundle result with no email, although both getEmail calls return null and both
    // hashes match.
    if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SignUpFragmentArgs{"
        + "email=" + getEmail()
        + "}";
  }

  private SignUpFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SignUpFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static final class SignUpFragmentArgsBuilder {
    private final HashMap arguments = new HashMap();

    public SignUpFragmentArgsBuilder() {
    }

    @SuppressWarnings("unchecked")
    public SignUpFragmentArgs build() {
      SignUpFragmentArgs result = new SignUpFragmentArgs(arguments);
      return result;
    }

    /**
     * Accepts null and stores it as a present key, which matches what fromBundle does for a
     * missing email.
     */
    public SignUpFragmentArgsBuilder setEmail(String email) {
      this.arguments.put("email", email);
      return this;
    }
  }
}
