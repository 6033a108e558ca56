/*
 * Serializable mutable box for one boolean; toString prints the current value.
 */
package app.ref;

import java.io.Serializable;

public final class BooleanRef implements Serializable {
    public boolean value;

    public String toString() {
        return String.valueOf(this.value);
    }
}
