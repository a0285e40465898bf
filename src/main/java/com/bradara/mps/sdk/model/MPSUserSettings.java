package com.bradara.mps.sdk.model;

import com.bradara.mps.sdk.idp.IdpUser;
import java.util.List;

/**
 * The account settings of a signed-in MPS user: the e-mail address and the identity providers the
 * account is linked to; callerUri is where the confirmation e-mail of a change leads back to.
 */
public class MPSUserSettings {

    private String email;
    private List<IdpUser> idpsList;
    private String callerUri;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<IdpUser> getIdpsList() {
        return idpsList;
    }

    public void setIdpsList(List<IdpUser> idpsList) {
        this.idpsList = idpsList;
    }

    public String getCallerUri() {
        return callerUri;
    }

    public void setCallerUri(String callerUri) {
        this.callerUri = callerUri;
    }
}
