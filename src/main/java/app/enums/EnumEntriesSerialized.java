/*
 * Carries only the enum class through serialization and, when read back, rebuilds the entries list
 * from that class's current constants.
 */
package app.enums;

import java.io.Serializable;

public final class EnumEntriesSerialized<E extends Enum<E>> implements Serializable {
    private final Class<E> enumClass;
    private static final Sentinel sentinel = new Sentinel();

    public EnumEntriesSerialized(E[] entries) {
        // The array's component type is the enum class, so even an empty array yields it.
        Class<E> componentType = (Class<E>) entries.getClass().getComponentType();
        this.enumClass = componentType;
    }

    private Object readResolve() {
        E[] enumConstants = this.enumClass.getEnumConstants();
        return EnumEntriesKt.enumEntries(enumConstants);
    }

    private static final class Sentinel {

        private Sentinel() {
        }
    }
}
