/*
 * Presents an array of enum constants as a read-only list, where contains and index lookups check
 * the one slot at the element's ordinal instead of scanning the array. When serialized, the list
 * writes an EnumEntriesSerialized holding only the enum class, which rebuilds the list from that
 * class's constants when read back.
 */
package app.enums;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;

import java.io.Serializable;

final class EnumEntriesImpl<T extends Enum<T>> extends AbstractList<T> implements EnumEntries<T>, Serializable {
    /**
     * The array is kept as given, and its order sets every index this list reports.
     */
    private final T[] entries;

    @Override
    public int getSize() {
        return entries.length;
    }

    @Override
    public final boolean contains(Object element) {
        // Non-enum values, null included, are rejected before the ordinal lookup.
        if (!(element instanceof Enum)) {
            return false;
        }

        T e = (T) element;
        return containsElement(e);
    }

    // An entry belongs to this list only if it sits at its own ordinal
    public boolean containsElement(T element) {
        // getOrNull gives null for an ordinal past the array's end, so an out-of-range constant is
        // rejected rather than throwing.
        return ((Enum) ArraysKt.getOrNull(entries, element.ordinal())) == element;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }

        T e = (T) element;
        return indexOfElement(e);
    }

    @Override
    public T get(int index) {
        java.util.Objects.checkIndex(index, entries.length);
        return entries[index];
    }

    public int indexOfElement(T element) {
        int ordinal = element.ordinal();
        // Example: with entries [A, B], B has ordinal 1 and entries[1] is B, so 1 is returned; a
        // constant not found at its ordinal gives -1.
        return ((Enum) ArraysKt.getOrNull(entries, ordinal)) != element ? -1 : ordinal;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        T e = (T) element;
        return lastIndexOfElement(e);
    }

    public int lastIndexOfElement(T element) {
        // Lookup only checks the ordinal slot, so the first and last index are always the same.
        return indexOf(element);
    }

    /**
     * Serialization writes an EnumEntriesSerialized in place of this list, so only the enum class
     * goes into the stream.
     */
    private Object writeReplace() {
        return new EnumEntriesSerialized<>(entries);
    }

    public EnumEntriesImpl(T[] entries) {
        this.entries = entries;
    }
}
