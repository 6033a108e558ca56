/*
 * Serializable mutable box holding one long; toString prints its current value.
 */
package app.ref;

import java.io.Serializable;

public final class LongRef implements Serializable {
    public long value;

    @Override // java.lang.Object
    public String toString() {
        return String.valueOf(this.value);
    }
}
