/*
 * Holds one integer constant used as a layout resource id.
 */
package app.resources.ids;

public final class LayoutIds {
    public static final int layoutId = 2130903044;
}
