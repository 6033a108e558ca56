/*
 * Exposes a mutable static class-name string, equal to the value in PositionViewModelNameAlt.
 */
package org.velvetec.android.ui.position;

public final class PositionViewModelName {

    public static String viewModelName = "org.velvetec.android.ui.position.b";
}
