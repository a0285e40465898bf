package com.bradara.mps.sdk.model;

/**
 * A partner's marketing offer the user can opt in to; sponsorId is the id a save sends for a checked
 * one.
 */
public class MPSMarketing {

    private String sponsorId;
    private String name;

    public String getSponsorId() {
        return sponsorId;
    }

    public void setSponsorId(String sponsorId) {
        this.sponsorId = sponsorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The name, which the preferences list shows.
     */
    @Override
    public String toString() {
        return name;
    }
}
