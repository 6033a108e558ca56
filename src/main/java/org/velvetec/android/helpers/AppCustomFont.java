/*
 * Registers the app's three font files with CustomFont, in an order whose list positions match the
 * ARIAL, ROBOTO_REGULAR and ROBOTO_MEDIUM constants.
 */
package org.velvetec.android.helpers;

import fr.obderia.nxcore.helper.CustomFont;

import java.util.ArrayList;
import java.util.List;

import org.velvetec.android.R;

public class AppCustomFont {

    public static final int ARIAL = 0;
    public static final int ROBOTO_REGULAR = 1;
    public static final int ROBOTO_MEDIUM = 2;

    public static void init() {
        // The index of each file must equal its constant, so a new font must be added both here
        // and as the next constant.
        List<String> fonts = new ArrayList<String>();
        fonts.add("Arial.ttf"); // ARIAL
        fonts.add("Roboto_Regular.ttf"); // ROBOTO_REGULAR
        fonts.add("Roboto_Medium.ttf"); // ROBOTO_MEDIUM

        CustomFont.setFonts(fonts, R.styleable.AppCustomFont, 0);
    }

}
