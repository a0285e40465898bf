package com.bradara.idp;

/**
 * The profile fields an update of the signed-in user changes: the favourite national team and
 * the followed ones (a list as one string, as the caller passes it). A field left null is not
 * changed.
 */
public class UpdateCurrentUserParameters {

    private String favouriteNationalTeam;
    private String followedNationalTeams;

    public String getFavouriteNationalTeam() {
        return favouriteNationalTeam;
    }

    public void setFavouriteNationalTeam(String favouriteNationalTeam) {
        this.favouriteNationalTeam = favouriteNationalTeam;
    }

    public String getFollowedNationalTeams() {
        return followedNationalTeams;
    }

    public void setFollowedNationalTeams(String followedNationalTeams) {
        this.followedNationalTeams = followedNationalTeams;
    }
}
