package org.velvetec.android.data.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in account, as the server's login answers it: the one row of the User table.
 * loginSuccess is 1 for an accepted login; U_id and U_token identify the session; commandes holds
 * the user's orders; userTypeOfSignIn is 0 email, 1 Google, 2 Apple, 3 Facebook; isNewAccount is 1
 * right after sign-up.
 */
public class User {

    private int id;

    private int loginSuccess;

    private int U_id;

    private String email;

    private String username;

    private String profilePicture;

    private int userTypeOfSignIn;

    private int isNewAccount;

    private int tracksCount;

    public String U_token;

    public List<UserOrder> commandes = new ArrayList<>();

    public String unitDistance;

    public String unitElevation;

    public User() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLoginSuccess() {
        return loginSuccess;
    }

    public void setLoginSuccess(int loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    public int getU_id() {
        return U_id;
    }

    public void setU_id(int U_id) {
        this.U_id = U_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public int getUserTypeOfSignIn() {
        return userTypeOfSignIn;
    }

    public void setUserTypeOfSignIn(int userTypeOfSignIn) {
        this.userTypeOfSignIn = userTypeOfSignIn;
    }

    public int getIsNewAccount() {
        return isNewAccount;
    }

    public void setIsNewAccount(int isNewAccount) {
        this.isNewAccount = isNewAccount;
    }

    public int getTracksCount() {
        return tracksCount;
    }

    public void setTracksCount(int tracksCount) {
        this.tracksCount = tracksCount;
    }


}
