package com.bradara.mps.sdk.model;

/**
 * A partner's marketing offer the user can opt in to; sponsorId is the id a save sends for a checked
 * one.
 */
public class MPSMarketing {

    private String sponsorId;

    public String getSponsorId() {
        return sponsorId;
    }

    public void setSponsorId(String sponsorId) {
        this.sponsorId = sponsorId;
    }
}
