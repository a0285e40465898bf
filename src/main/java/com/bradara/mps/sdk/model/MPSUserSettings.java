package com.bradara.mps.sdk.model;

import com.bradara.mps.sdk.idp.IdpUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The account settings of an MPS user. A change sends the e-mail address (the user name), the
 * current password and the new password (null when only the e-mail changes); callerUri is where
 * the confirmation e-mail leads back to. Loaded settings also hold the identity providers the
 * account is linked to.
 */
public class MPSUserSettings {

    private String email;
    private String password;
    private String newPassword;
    private String callerUri;
    private List<IdpUser> idpsList = new ArrayList<>();

    public MPSUserSettings(String email, String password, String newPassword) {
        this.email = email;
        this.password = password;
        this.newPassword = newPassword;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getCallerUri() {
        return callerUri;
    }

    public void setCallerUri(String callerUri) {
        this.callerUri = callerUri;
    }

    public List<IdpUser> getIdpsList() {
        return idpsList;
    }

    public void setIdpsList(List<IdpUser> idpsList) {
        this.idpsList = idpsList;
    }
}
