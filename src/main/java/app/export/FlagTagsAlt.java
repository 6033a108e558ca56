/*
 * Holds a second public static tag string with the same value as FlagTags.
 */
package app.export;

public final class FlagTagsAlt {
	public static String tag = "Q8.q";
}
