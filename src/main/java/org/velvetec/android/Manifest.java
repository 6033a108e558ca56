/*
 * Holds the name of the app's C2D_MESSAGE permission as a constant.
 */
package org.velvetec.android;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "org.velvetec.android.permission.C2D_MESSAGE";
    }
}
