/*
 * Holds two integer constants used as string resource ids.
 */
package app.resources.ids;

public final class StringIds {
    public static final int firstStringId = 2131558636;
    public static final int secondStringId = 2131558637;
}
