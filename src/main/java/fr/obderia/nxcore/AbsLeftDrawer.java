/*
 * Subclasses build the left drawer's view from the given context.
 */
package fr.obderia.nxcore;

import android.content.Context;
import android.view.View;

public abstract class AbsLeftDrawer {
    public abstract View getView(final Context context);
}
