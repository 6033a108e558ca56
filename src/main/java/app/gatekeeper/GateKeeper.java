/*
 * Immutable name/boolean flag pair with equality based on both fields.
 */
package app.gatekeeper;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

public final class GateKeeper {

  private final String name;
  private final boolean value;

  public GateKeeper(String name, boolean value) {
    // A null name is rejected here, so equals, hashCode and toString can use name without null
    // checks.
    Intrinsics.checkNotNullParameter(name, "name");
    this.name = name;
    this.value = value;
  }

  public final String getName() {
    return this.name;
  }

  public final boolean getValue() {
    return this.value;
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof GateKeeper)) {
      return false;
    } else {
      GateKeeper other = (GateKeeper)o;
      if (!Intrinsics.areEqual(this.name, other.name)) {
        return false;
      } else {
        return this.value == other.value;
      }
    }
  }

  public int hashCode() {
    // The hash is the name's hash times 31, plus 1 for true and 0 for false, which stays
    // consistent with equals comparing both fields.
    int result = this.name.hashCode() * 31;
    boolean value = this.value;
    return result + (value ? 1 : 0);
  }

  @NonNull
  public String toString() {
    return "GateKeeper(name=" +
        this.name +
        ", value=" +
        this.value +
        ')';
  }
}
