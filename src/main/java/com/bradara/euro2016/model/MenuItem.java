/*
 * Describes one menu entry by a string key plus a label string resource and an icon drawable
 * resource, and can travel as a Parcelable. The ids come from resolveResIds, which looks them up
 * by names built from the key, so setKey has to run first. hasLabel, hasIcon and isValid then
 * report which lookups succeeded.
 */
package com.bradara.euro2016.model;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class MenuItem implements Parcelable {

    public static final Creator<MenuItem> CREATOR = new Creator<MenuItem>() {
        @Override
        public MenuItem createFromParcel(Parcel in) {
            return new MenuItem(in);
        }

        @Override
        public MenuItem[] newArray(int size) {
            return new MenuItem[size];
        }
    };

    /**
     * Known menu keys; a key also forms the suffix of the resource names that resolveResIds looks
     * up.
     */
    public static final String FANZONE_KEY = "fanzone";
    public static final String FANZONE_HYUNDAI_KEY = "fanzone_hyundai";
    public static final String FANZONE_DAVID_GUETTA_KEY = "fanzone_david_guetta";
    public static final String FANZONE_BRACKET_PREDICTOR_KEY = "fanzone_bracket_predictor";
    public static final String FANZONE_ALL_TIME_EURO_11_KEY = "fanzone_alltime11";
    public static final String MATCHES_KEY = "matches";
    public static final String GROUPS_KEY = "groups";
    public static final String TEAMS_KEY = "teams";
    public static final String PLAYERS_HUB_KEY = "players_hub";
    public static final String SETTINGS_KEY = "settings";
    public static final String PROFILE_KEY = "profile";
    public static final String TICKETING_KEY = "ticketing";
    public static final String STORIES_KEY = "stories";
    public static final String STATS_HUB_KEY = "stats_hub";
    public static final String HOSTS_VENUES_KEY = "hosts_venues";
    public static final String FAVORITE_TEAM_KEY = "favorite_team";

    private String mKey;

    @DrawableRes
    private int mIconResId;

    @StringRes
    private int mLabelResId;

    /**
     * Reads in the order writeToParcel writes: key, label id, icon id.
     */
    protected MenuItem(Parcel in) {
        mKey = in.readString();
        mLabelResId = in.readInt();
        mIconResId = in.readInt();
    }

    public MenuItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mKey);
        dest.writeInt(mLabelResId);
        dest.writeInt(mIconResId);
    }

    @Override
    public String toString() {
        return "MenuItem{" +
                "mKey='" + mKey + '\'' +
                ", mLabelResId=" + mLabelResId +
                ", mIconResId=" + mIconResId +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MenuItem menuItem = (MenuItem) o;

        // All three fields take part in equality, and hashCode combines the same three, so equal
        // items hash alike.
        if (mLabelResId != menuItem.mLabelResId) return false;
        if (mIconResId != menuItem.mIconResId) return false;
        return mKey != null ? mKey.equals(menuItem.mKey) : menuItem.mKey == null;
    }

    @Override
    public int hashCode() {
        int result = mKey != null ? mKey.hashCode() : 0;
        result = 31 * result + mLabelResId;
        result = 31 * result + mIconResId;
        return result;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public boolean hasLabel() {
        // A lookup that found nothing leaves the id at 0, so this is false when no matching string
        // resource exists.
        return mLabelResId != 0;
    }

    public int getLabelResId() {
        return mLabelResId;
    }

    public boolean hasIcon() {
        return mIconResId != 0;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public boolean isValid() {
        // Stricter than hasLabel and hasIcon, since both ids must be positive.
        return mLabelResId > 0 && mIconResId > 0;
    }

    public void resolveResIds(Context context) {
        Resources resources = context.getResources();
        // Example: key "matches" looks up the string "menu_matches" and the drawable
        // "ic_menu_matches" in the app's own package. getIdentifier returns 0 for a missing name,
        // and each call overwrites both ids.
        mLabelResId = resources.getIdentifier("menu_" + mKey, "string", context.getPackageName());
        mIconResId = resources.getIdentifier("ic_menu_" + mKey, "drawable", context.getPackageName());
    }

}
