/*
 * Holds one fixed integer resource ID as a compile-time constant, which the compiler inlines where
 * it is used.
 */
package app.resources2;

public final class StringResIds {
  public static final int resId = 2131558526;
}
