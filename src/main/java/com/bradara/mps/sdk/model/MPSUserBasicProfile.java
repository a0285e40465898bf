/*
 * Holds the registration fields as plain mutable properties with no checks of its own, so any
 * value, null included, is accepted until the form code validates it. A new instance starts with
 * null strings, date and gender, and both flags false.
 */
package com.bradara.mps.sdk.model;

import java.util.Date;

/**
 * The registration form's data: what MPSCreateAccountFragment and MPSCreateIDPAccountFragment
 * fill in, check with FieldValidator and send to ApiClient.register / socialRegister.
 */
public class MPSUserBasicProfile {

    private String email;
    private String password;
    /**
     * The getter returns this same Date object, not a copy, so changing the returned Date changes
     * the profile too.
     */
    private Date birthDate;
    private MPSGender gender;
    private String countryCode;
    private boolean marketingNewsletter;
    /**
     * Stays false unless setTermsAndConditions(true) is called, so a form that never sets it sends
     * false.
     */
    private boolean termsAndConditions;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public MPSGender getGender() {
        return gender;
    }

    public void setGender(MPSGender gender) {
        this.gender = gender;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isMarketingNewsletter() {
        return marketingNewsletter;
    }

    public void setMarketingNewsletter(boolean marketingNewsletter) {
        this.marketingNewsletter = marketingNewsletter;
    }

    public boolean isTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }
}
