/*
 * Lists the three beep settings and maps each one to its title string. Any value other than
 * SINGLE_BIP or REPEAT_BIP gets the disabled title.
 */
package org.velvetec.android.helpers;

import org.velvetec.android.R;

public class BipHelper {

    public static final int DISABLED = 0;
    public static final int SINGLE_BIP = 1;
    public static final int REPEAT_BIP = 2;

    /**
     * The choices in display order; getTitle gives the label for each entry.
     */
    public static final int[] CHOICES = new int[]{
            DISABLED,
            SINGLE_BIP,
            REPEAT_BIP
    };

    public static int getTitle(int choice) {
        switch (choice) {
            case SINGLE_BIP:
                return R.string.bip_single;
            case REPEAT_BIP:
                return R.string.bip_repeat;
            default:
                return R.string.bip_disabled;
        }
    }

}
