/*
 * Holds one public, mutable static tag string that any code can read or change.
 */
package app.export;

public final class FlagTags {
	public static String tag = "Q8.q";
}
