/*
 * Serializable mutable box holding one int; toString prints its current value.
 */
package app.ref;

import java.io.Serializable;

public final class IntRef implements Serializable {
    public int value;

    @Override // java.lang.Object
    public String toString() {
        return String.valueOf(this.value);
    }
}
