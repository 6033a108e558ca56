/*
 * Tests a bottom sheet behaviour's current state against single BottomSheetBehavior state codes: 3
 * for expanded, 4 for collapsed and 6 for half-expanded.
 */
package app.extensions;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetKt {
  public static final boolean isExpanded(com.google.android.material.bottomsheet.BottomSheetBehavior<?> bottomSheetBehavior) {
      Intrinsics.checkNotNullParameter(bottomSheetBehavior, "<this>");
      // Only the exact code matches, so while the sheet is dragging or settling all three checks
      // return false.
      return bottomSheetBehavior.getState() == 3;
  }

  public static final boolean isCollapsed(com.google.android.material.bottomsheet.BottomSheetBehavior<?> bottomSheetBehavior) {
      Intrinsics.checkNotNullParameter(bottomSheetBehavior, "<this>");
      return bottomSheetBehavior.getState() == 4;
  }

  public static final boolean isHalfExpanded(com.google.android.material.bottomsheet.BottomSheetBehavior<?> bottomSheetBehavior) {
      Intrinsics.checkNotNullParameter(bottomSheetBehavior, "<this>");
      return bottomSheetBehavior.getState() == 6;
  }
}
