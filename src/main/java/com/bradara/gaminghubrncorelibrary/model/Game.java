/*
 * Gson model of one game entry from the backend's games list, holding the player's progress,
 * display assets and availability flags.
 */
package com.bradara.gaminghubrncorelibrary.model;

import com.bradara.calmetra.core.library.model.GameCard;
import com.google.gson.annotations.SerializedName;

public class Game {
    /**
     * Status values a game may carry; the shown code only tests for STATUS_ENABLED, in
     * CalmeTraAvailabilityManager.
     */
    public final static String STATUS_ENABLED = "enabled";
    public final static String STATUS_DISABLED = "disabled";
    public final static String STATUS_COMING_SOON = "coming_soon";
    public final static String STATUS_MAINTENANCE = "maintenance";

    @SerializedName("user_played")
    public boolean userPlayed;

    @SerializedName("user_played_recently")
    public boolean userPlayedRecently;

    @SerializedName("achievements_count")
    public int achievementsCount;

    @SerializedName("user_achievements_count")
    public int userAchievementsCount;

    @SerializedName("status")
    public String status;

    @SerializedName("weight")
    public int weight;

    /**
     * Lookup key for CalmeTraAvailabilityManager.getGame, compared with case-sensitive equals.
     */
    @SerializedName("api_name")
    public String apiName;

    @SerializedName("id")
    public int id;

    /**
     * Decides HOMEFEED_CARD availability, while MATCH_CARD needs matchCard to be present and
     * enabled.
     */
    @SerializedName("featured")
    public boolean featured;

    @SerializedName("match_card")
    public GameCard matchCard;

    @SerializedName("color")
    public String color;

    @SerializedName("image_logo_url")
    public String imageLogoUrl;

    @SerializedName("image_bg_url")
    public String imageBgUrl;

    @SerializedName("image_menu_url")
    public String imageMenuUrl;

    @SerializedName("name")
    public String name;
}
