/*
 * Exposes a mutable static class-name string, equal to the value in PositionViewModelName.
 */
package org.velvetec.android.ui.position;

public final class PositionViewModelNameAlt {

    public static String viewModelName = "org.velvetec.android.ui.position.b";
}
