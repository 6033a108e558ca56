/*
 * Lets a checkable view take one observer that is told each new checked state and whether a user
 * caused it.
 */
package fr.obderia.nxcheckableviews;

import android.widget.Checkable;

public interface CheckListener {
    void setOnCheckedChangeListener(OnCheckedChangeListener listener);

    public interface OnCheckedChangeListener{
        void onCheckedChanged(Checkable checkable, boolean isChecked, boolean isUserAction);
    }
}
