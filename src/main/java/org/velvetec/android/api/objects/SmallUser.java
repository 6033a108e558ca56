/*
 * An abstract holder of the same account fields as User, with no behaviour of its own.
 */
package org.velvetec.android.api.objects;

public abstract class SmallUser {

    public static final String TAG = "SmallUser";

    public int U_id;
    public int U_dateCreation;
    public String U_token = "";
    public String U_username = "";
    public int loginSuccess;

}
