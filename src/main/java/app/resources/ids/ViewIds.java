/*
 * Holds one integer constant used as a view resource id.
 */
package app.resources.ids;

public final class ViewIds {
    public static final int viewId = 2131362080;
}
