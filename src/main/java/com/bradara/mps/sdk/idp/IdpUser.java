package com.bradara.mps.sdk.idp;

import com.bradara.mps.sdk.model.MPSGender;

import java.io.Serializable;
import java.util.Date;

/**
 * A user as an identity provider knows them: which provider, and the details that prefill the
 * social registration form. Serializable, because MPSCreateIDPAccountFragment carries it in its
 * arguments.
 */
public class IdpUser implements Serializable {

    private IdpType idpType;
    private String email;
    private Date birthDate;
    private MPSGender gender;

    public IdpUser(IdpType idpType, String email, Date birthDate, MPSGender gender) {
        this.idpType = idpType;
        this.email = email;
        this.birthDate = birthDate;
        this.gender = gender;
    }

    public IdpType getIdpType() {
        return idpType;
    }

    /**
     * The same provider as getIdpType.
     */
    public IdpType getType() {
        return idpType;
    }

    public String getEmail() {
        return email;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public MPSGender getGender() {
        return gender;
    }
}
