/*
 * Keeps the client user's account data, orders and device details as one persisted object shared
 * through a static singleton. getSingleton loads the stored user on the first call and then fills
 * in device and app version values. save writes through the parent class, refills those values and
 * makes the saved instance the shared one. The nested Order class keeps each purchase as strings
 * and parses the numeric ones on demand.
 */
package org.velvetec.android.api.objects;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.PersistantObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * Informations utilisateur client
 */
public class User extends PersistantObject<User> implements Serializable {

    private static final long serialVersionUID = 7684958598391048776L;

    public static final String TAG = "User";

    public int U_id;
    public int U_dateCreation;

    public String U_token = "";
    public String U_username = "";
    public int loginSuccess;

    public int DAYSLIMIT;
    public int nbDays;

    public ArrayList<Order> commandes = new ArrayList<>();

    public String commandNumber1 = "";
    public String commandNumber2 = "";

    public int versionCode;

    public String versionName = "";

    public String OSVERSION = "";
    public String MODEL = "";
    public String BRAND = "";
    public String android_id = "";

    private static User sSingleton;

    /**
     * Only the first call uses pContext for loading; later calls return the cached instance
     * whatever context is passed.
     */
    public static User getSingleton(Context pContext) {
        if (sSingleton == null) {
            sSingleton = new User().load(pContext);
            fillSystemValues(pContext, sSingleton);
        }
        return sSingleton;
    }

    /**
     * The package lookup is wrapped on its own, so if it throws, the device fields are already set
     * and only versionCode and versionName keep their previous values.
     */
    private static void fillSystemValues(Context pContext, User pSingleton) {
        pSingleton.android_id = Settings.Secure.getString(pContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        pSingleton.OSVERSION = Build.VERSION.RELEASE;
        pSingleton.MODEL = Build.MODEL;
        pSingleton.BRAND = Build.BRAND;

        PackageInfo pi;
        try {
            pi = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), 0);
            pSingleton.versionCode = pi.versionCode;
            pSingleton.versionName = pi.versionName;
        } catch (Exception e) {
            ALog.e(TAG, "fillSystemValues", e);
        }
    }

    protected User() {
        super();
    }

    /**
     * The parent save runs before the device values are refilled. The singleton is then replaced,
     * so later getSingleton calls return this instance.
     */
    @Override
    public void save() {
        super.save();
        fillSystemValues(mContext, this);
        sSingleton = this;
    }

    public static class Order implements Serializable {

        private static final long serialVersionUID = -460413986381030208L;

        public static final int COM_TYPE_VENDEUR_GOOGLE_PLAY = 1;
        public static final int COM_TYPE_VENDEUR_APPSTORE = 2;
        public static final int COM_TYPE_VENDEUR_CODE = 3;
        public static final int COM_TYPE_VENDEUR_VELVETEC = 4;
        public static final int COM_TYPE_VENDEUR_IGN = 5;

        public static final int COM_TYPE_PRODUIT_ABO_IGN_ANNUEL = 1;
        public static final int COM_TYPE_PRODUIT_ABO_IGN_MENSUEL = 2;
        public static final int COM_TYPE_PRODUIT_ABO_IGN_TRIMESTRIEL = 7;

        public String COM_id;
        public String COM_idUser;
        public String COM_dateCreation;
        public String COM_title;
        public String COM_typeVendeur;
        public String COM_commandNumber;
        public String COM_typeProduit;
        public String COM_active; // 1 si actif
        public String COM_lastCheck;
        public String COM_orderId;
        public String COM_validSince;
        public String COM_validUntil;

        /**
         * COM_active must parse to exactly 1; null, empty or non-numeric text parses to 0, which
         * counts as inactive.
         */
        public boolean isValid() {
            return parseInt(this.COM_active) == 1;
        }

        private int parseInt(String pInt) {
            try {
                return Integer.parseInt(pInt);
            } catch (Exception pE) {
                ALog.e(TAG, "parseInt", pE);
                return 0;
            }
        }

        /**
         * Matches product types 1, 2 and 7; an unparseable COM_typeProduit gives 0 and so false.
         */
        public boolean isPremiumAbo() {
            int vTypeProduit = parseInt(COM_typeProduit);
            return (vTypeProduit == COM_TYPE_PRODUIT_ABO_IGN_ANNUEL
                    || vTypeProduit == COM_TYPE_PRODUIT_ABO_IGN_MENSUEL || vTypeProduit == COM_TYPE_PRODUIT_ABO_IGN_TRIMESTRIEL);
        }

        /**
         * COM_validUntil is read as seconds and cast to long before multiplying, because
         * 1700000000 * 1000 would overflow an int. An unparseable value yields the epoch.
         */
        public Date getValidUntil() {
            return new Date((long) parseInt(COM_validUntil) * 1000);
        }

    }

}
