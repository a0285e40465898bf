/*
 * Gson model of an account with its level, XP progress and avatar; the same type represents both
 * anonymous and non-anonymous users.
 */
package com.bradara.gaminghubrncorelibrary.model;

import com.bradara.calmetra.core.library.model.Avatar;
import com.google.gson.annotations.SerializedName;

/**
 * Stored as JSON by CalmeTraAuthManager. A matching refId makes authorize refresh the existing
 * session rather than start from scratch.
 */
public class User {
    @SerializedName("id")
    public int id;

    /**
     * Compared with case-sensitive equals against the refId passed to authorize; a null value
     * never matches.
     */
    @SerializedName("ref_id")
    public String refId;

    @SerializedName("username")
    public String username;

    @SerializedName("level")
    public String level;

    @SerializedName("level_name")
    public String levelName;

    @SerializedName("level_color")
    public String levelColor;

    @SerializedName("ref_fav_club_name")
    public String refFavClubName;

    @SerializedName("ref_country_code")
    public String refCountryCode;

    @SerializedName("avatar")
    public Avatar avatar;

    @SerializedName("xp")
    public int xp;

    @SerializedName("current_level_xp")
    public int currentLevelXp;

    @SerializedName("next_level_xp")
    public int nextLevelXp;

    @SerializedName("next_level")
    public int nextLevel;

    @SerializedName("starting_xp")
    public int startingXp;

    /**
     * CalmeTraAuthManager.isLoggedIn returns false for a stored user with this set, so authorize
     * still attempts a login for them.
     */
    @SerializedName("anonymous")
    public boolean anonymous;

    @SerializedName("played")
    public boolean played;
}
