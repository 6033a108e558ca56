/*
 * Integer ids for countries and subscription categories, used across the shop code.
 * COUNTRY_DEFAULT is what ProductHelper returns for a country name it does not recognize.
 */
package org.velvetec.android.ui.subscription.shop;

public class ProductConstants {

    // country identifiers
    public static final int COUNTRY_FR = 10;
    public static final int COUNTRY_ES = 37373;
    public static final int COUNTRY_BE = 37376;
    public static final int COUNTRY_CH = 37375;
    public static final int COUNTRY_GB = 37395;
    // default value
    public static final int COUNTRY_DEFAULT = 0;

    // subscription category identifiers
    public static final int CATEGORY_MAPS = 1001;
    public static final int CATEGORY_CLUB = 1002;

}
