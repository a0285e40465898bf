/*
 * Parcelable value for a match correspondent, holding a user name, a display name, an image URL
 * and a team code. The JSON constructor fills the first three with optString, which gives an empty
 * string for a missing key, and leaves the team code null until setTeamCode is called. The Parcel
 * constructor and writeToParcel handle all four strings in one fixed order.
 */
package com.bradara.euro2016.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MatchCorrespondant implements Parcelable {

    /**
     * The Parcelable contract requires this creator; it rebuilds instances through the Parcel
     * constructor.
     */
    public static final Creator<MatchCorrespondant> CREATOR = new Creator<MatchCorrespondant>() {
        @Override
        public MatchCorrespondant createFromParcel(Parcel in) {
            return new MatchCorrespondant(in);
        }

        @Override
        public MatchCorrespondant[] newArray(int size) {
            return new MatchCorrespondant[size];
        }
    };

    private String mTumblrUserName;
    private String mDisplayName;
    private String mImageUrl;
    private String mTeamCode;

    /**
     * Leaves every field null; callers fill them through the setters.
     */
    public MatchCorrespondant() {
    }

    public MatchCorrespondant(JSONObject correspondant) {
        mTumblrUserName = correspondant.optString("tumblrusername");
        mDisplayName = correspondant.optString("displayname");
        // The image URL comes from the photofilename key.
        mImageUrl = correspondant.optString("photofilename");
    }

    /**
     * Reads must follow writeToParcel's order exactly, so adding a field means changing both
     * methods in the same position.
     */
    protected MatchCorrespondant(Parcel in) {
        mTumblrUserName = in.readString();
        mDisplayName = in.readString();
        mImageUrl = in.readString();
        mTeamCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTumblrUserName);
        dest.writeString(mDisplayName);
        dest.writeString(mImageUrl);
        // Team code is written last because the Parcel constructor reads it last.
        dest.writeString(mTeamCode);
    }

    public String getTumblrUserName() {
        return mTumblrUserName;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getTeamCode() {
        return mTeamCode;
    }

    public void setTeamCode(String teamCode) {
        mTeamCode = teamCode;
    }

    public void setDisplayName(String mDisplayName) {
        this.mDisplayName = mDisplayName;
    }

    public void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }
}
