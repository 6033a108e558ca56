/*
 * A three-valued fetch policy with one predicate per constant; SyncFavouritesTask passes IF_NEEDED
 * to LoadHikeVariantTask.
 */
package app.offlinemaps2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FetchPolicy {
    ALWAYS,
    IF_NEEDED,
    NEVER;

    /**
     * Built once from values(), so the entries keep declaration order.
     */
    private static final EnumEntries<FetchPolicy> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<FetchPolicy> getEntries() {
        return ENTRIES;
    }

    public final boolean isAlways() {
        return this == ALWAYS;
    }

    public final boolean isIfNeeded() {
        return this == IF_NEEDED;
    }

    public final boolean isNever() {
        return this == NEVER;
    }
}
