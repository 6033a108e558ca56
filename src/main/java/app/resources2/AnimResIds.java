/*
 * Holds two fixed integer resource IDs as compile-time constants, which the compiler inlines where
 * they are used.
 */
package app.resources2;

public final class AnimResIds {
  public static final int firstResId = 2131099778;
  public static final int secondResId = 2131099782;
}
