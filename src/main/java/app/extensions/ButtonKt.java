/*
 * Sets a Material button's enabled flag and then its elevation to the default elevation dimension,
 * so the elevation is the same whether the button ends up enabled or disabled.
 */
package app.extensions;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;

import org.velvetec.android.R;

public final class ButtonKt {

    public static final void setEnabledWithElevation(MaterialButton materialButton, boolean z) {
        Intrinsics.checkNotNullParameter(materialButton, "<this>");
        materialButton.setEnabled(z);
        materialButton.setElevation(materialButton.getContext().getResources().getDimension(R.dimen.elevation_default));
    }
}
