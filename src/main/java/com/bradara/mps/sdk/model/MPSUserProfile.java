/*
 * Holds the profile as plain mutable properties: each setter stores its argument as given, with no
 * trimming, checks or copying, and each getter returns the stored value. A new instance has every
 * field null until it is set. Any field format, such as the comma-separated club ids, is left to
 * the code that fills and reads it.
 */
package com.bradara.mps.sdk.model;

import java.util.Date;

/**
 * The editable profile of a signed-in MPS user, as MPSProfileFragment shows and saves it. Country,
 * nationality, national team and clubs are ids (the followed clubs one comma-separated list of
 * them), which the screen turns into names through the lists it loads.
 */
public class MPSUserProfile {

    private String firstName;
    private String lastName;
    private String screenName;
    private String homeTown;
    private MPSGender gender;
    /**
     * The getter returns this same Date instance rather than a copy, so a caller that changes it
     * changes the stored birth date.
     */
    private Date birthDate;
    private String country;
    private String nationality;
    private String nationalTeam;
    private String europeanClub;
    /**
     * Stored as given, with no parsing here. Splitting on commas, and turning the ids into names
     * or back, is done by the code that reads it. Null and an empty string are both accepted.
     */
    private String followedClubs;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getHomeTown() {
        return homeTown;
    }

    public void setHomeTown(String homeTown) {
        this.homeTown = homeTown;
    }

    public MPSGender getGender() {
        return gender;
    }

    public void setGender(MPSGender gender) {
        this.gender = gender;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNationalTeam() {
        return nationalTeam;
    }

    public void setNationalTeam(String nationalTeam) {
        this.nationalTeam = nationalTeam;
    }

    public String getEuropeanClub() {
        return europeanClub;
    }

    public void setEuropeanClub(String europeanClub) {
        this.europeanClub = europeanClub;
    }

    public String getFollowedClubs() {
        return followedClubs;
    }

    public void setFollowedClubs(String followedClubs) {
        this.followedClubs = followedClubs;
    }
}
