// Stand-in for Google Play services' ArrayUtils (com.google.android.gms:play-services-basement),
// which Maven Central does not serve: only the member the app calls, doing the same work.
package com.google.android.gms.common.util;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** Whether the array holds the value; a null array holds nothing. */
    public static boolean contains(int[] array, int value) {
        if (array == null) {
            return false;
        }
        for (int item : array) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }
}
