/*
 * Holds four fixed integer resource IDs as compile-time constants, which the compiler inlines
 * where they are used.
 */
package app.resources2;

public final class ColorResIds {
  public static final int firstResId = 2131166045;
  public static final int secondResId = 2131166046;
  public static final int thirdResId = 2131166047;
  public static final int fourthResId = 2131166048;
}
