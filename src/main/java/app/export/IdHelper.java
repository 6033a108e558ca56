/*
 * Supplies two id helpers: a deterministic base-3 hash of a string and a uniformly random long.
 */
package app.export;

import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class IdHelper {
    public static final IdGenerator IdGenerator = new IdGenerator(null);

    public static final class IdGenerator {
        public IdGenerator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private IdGenerator() {
        }

        public final long hashString(String string) {
            Intrinsics.checkNotNullParameter(string, "string");
            if (TextUtils.isEmpty(string)) {
                return 0L;
            }
            long ret = 0;
            char[] chars = string.toCharArray();
            Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
            for (char c : chars) {
                // Example: "ab" gives 97, then 3*97+98 = 389. Long strings wrap around silently on
                // overflow, and an empty string returns 0 early.
                ret = (3 * ret) + c;
            }
            return ret;
        }

        public final long nextRandomLong() {
            // The upper bound is exclusive, so Long.MAX_VALUE itself is never returned.
            return Random.Default.nextLong(Long.MIN_VALUE, Long.MAX_VALUE);
        }
    }
}
