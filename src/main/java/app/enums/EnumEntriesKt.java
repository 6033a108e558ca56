/*
 * Wraps an array of enum constants in the ordinal-indexed list, keeping the array reference as
 * given.
 */
package app.enums;

import kotlin.enums.EnumEntries;

public final class EnumEntriesKt {

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        return new EnumEntriesImpl<>(entries);
    }
}
