/*
 * Models one team: identity and naming, group placement, thumbnail URLs, and a block of standings
 * statistics plus a live flag and a disciplinary tag. Parcelable support lets a Team be passed
 * between Android components. The Parcel constructor and writeToParcel mirror each other field by
 * field, so a new field must go at the same position in both. equals and hashCode look only at
 * identity and group fields, never at statistics, thumbnails, rank, live state or the disciplinary
 * tag, so two snapshots of the same team with different standings compare equal.
 */
package com.bradara.euro2016.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Team implements Parcelable {
    private int mId;
    private String mWebName;
    private String mOfficialName;
    private String mCountryCode;
    private boolean mHidden;
    /**
     * Group id, group position and draw order default to -1 rather than 0 until a setter or the
     * Parcel constructor assigns them.
     */
    private int mGroupId = -1;
    private String mGroupName;
    private int mGroupPosition = -1;
    private int mDrawOrder = -1;
    private String mSmallThumbnailUrl;
    private String mMediumThumbnailUrl;
    private String mLargeThumbnailUrl;

    private String mTeamCode;
    private int mStatWon;
    private int mStatDrawn;
    private int mStatLost;
    private int mStatGoalsFor;
    private int mStatGoalsAgainst;
    private int mStatPoints;
    private int mStatGoalDifference;
    private String mStatRank;
    private int mStatPlayed;
    private boolean mIsLive;
    private String mDisciplinaryTag;

    public Team() {
    }

    protected Team(Parcel in) {
        // The no-argument constructor runs first and the field defaults apply. Every field,
        // including the -1 group values, is then overwritten with what the Parcel holds.
        this();
        this.mId = in.readInt();
        this.mWebName = in.readString();
        this.mOfficialName = in.readString();
        this.mCountryCode = in.readString();
        this.mHidden = in.readByte() != 0;
        this.mGroupId = in.readInt();
        this.mGroupName = in.readString();
        this.mGroupPosition = in.readInt();
        this.mDrawOrder = in.readInt();
        this.mSmallThumbnailUrl = in.readString();
        this.mMediumThumbnailUrl = in.readString();
        this.mLargeThumbnailUrl = in.readString();
        this.mTeamCode = in.readString();
        this.mStatWon = in.readInt();
        this.mStatDrawn = in.readInt();
        this.mStatLost = in.readInt();
        this.mStatGoalsFor = in.readInt();
        this.mStatGoalsAgainst = in.readInt();
        this.mStatPoints = in.readInt();
        this.mStatGoalDifference = in.readInt();
        this.mStatRank = in.readString();
        this.mStatPlayed = in.readInt();
        // The flag was written as 1 or 0, so comparing with 1 gives the same result as the
        // non-zero test used for the hidden flag.
        this.mIsLive = in.readByte() == 1;
        this.mDisciplinaryTag = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reads in the Parcel constructor exactly. It runs id, three
        // names, hidden byte, group id, name, position and draw order, three thumbnails, and team
        // code. Then come the stats, with the rank string between goal difference and played, and
        // finally the live byte and disciplinary tag.
        dest.writeInt(this.mId);
        dest.writeString(this.mWebName);
        dest.writeString(this.mOfficialName);
        dest.writeString(this.mCountryCode);
        dest.writeByte((byte) (this.mHidden ? 1 : 0));
        dest.writeInt(this.mGroupId);
        dest.writeString(this.mGroupName);
        dest.writeInt(this.mGroupPosition);
        dest.writeInt(this.mDrawOrder);
        dest.writeString(this.mSmallThumbnailUrl);
        dest.writeString(this.mMediumThumbnailUrl);
        dest.writeString(this.mLargeThumbnailUrl);
        dest.writeString(this.mTeamCode);
        dest.writeInt(this.mStatWon);
        dest.writeInt(this.mStatDrawn);
        dest.writeInt(this.mStatLost);
        dest.writeInt(this.mStatGoalsFor);
        dest.writeInt(this.mStatGoalsAgainst);
        dest.writeInt(this.mStatPoints);
        dest.writeInt(this.mStatGoalDifference);
        dest.writeString(this.mStatRank);
        dest.writeInt(this.mStatPlayed);
        dest.writeByte((byte) (mIsLive ? 1 : 0));
        dest.writeString(this.mDisciplinaryTag);
    }

    public static final Creator<Team> CREATOR = new Creator<Team>() {
        public Team createFromParcel(Parcel source) {
            return new Team(source);
        }

        public Team[] newArray(int size) {
            return new Team[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() instead of using instanceof means an instance of a subclass never
        // equals a plain Team.
        if (o == null || getClass() != o.getClass()) return false;

        Team team = (Team) o;

        // Each nullable string comparison treats two nulls as equal and a null against a non-null
        // as different. The int and boolean fields are compared directly.
        return mId == team.mId
                && mHidden == team.mHidden
                && mGroupId == team.mGroupId
                && !(mGroupName != null ? !mGroupName.equals(team.mGroupName) : team.mGroupName != null)
                && mGroupPosition == team.mGroupPosition
                && mDrawOrder == team.mDrawOrder
                && !(mWebName != null ? !mWebName.equals(team.mWebName) : team.mWebName != null)
                && !(mOfficialName != null ? !mOfficialName.equals(team.mOfficialName) : team.mOfficialName != null)
                && !(mTeamCode != null ? !mTeamCode.equals(team.mTeamCode) : team.mTeamCode != null)
                && !(mCountryCode != null ? !mCountryCode.equals(team.mCountryCode) : team.mCountryCode != null);
    }

    @Override
    public int hashCode() {
        int result;
        // Folds in the same ten fields that equals compares, which keeps equal teams hashing
        // equally. Each step multiplies the running total by 31 and adds the next field, with null
        // strings adding 0. For example, id 2 with a null web name gives 2 * 31 + 0 = 62 after
        // this first step. Overflow simply wraps, which is harmless for a hash.
        result = mId * 31 + (mWebName != null ? mWebName.hashCode() : 0);
        result = result * 31 + (mOfficialName != null ? mOfficialName.hashCode() : 0);
        result = result * 31 + (mCountryCode != null ? mCountryCode.hashCode() : 0);
        // The hidden flag adds 1 or 0, and the -1 group defaults feed in as negative terms.
        result = result * 31 + (mHidden ? 1 : 0);
        result = result * 31 + mGroupId;
        result = result * 31 + (mGroupName != null ? mGroupName.hashCode() : 0);
        result = result * 31 + (mTeamCode != null ? mTeamCode.hashCode() : 0);
        result = result * 31 + mGroupPosition;
        result = result * 31 + mDrawOrder;
        return result;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getWebName() {
        return mWebName;
    }

    public void setWebName(String webName) {
        this.mWebName = webName;
    }

    public String getOfficialName() {
        return mOfficialName;
    }

    public void setOfficialName(String officialName) {
        this.mOfficialName = officialName;
    }

    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    public void setHidden(boolean hidden) {
        this.mHidden = hidden;
    }

    public int getGroupId() {
        return mGroupId;
    }

    public void setGroupId(int groupId) {
        this.mGroupId = groupId;
    }

    public String getSmallThumbnailUrl() {
        return mSmallThumbnailUrl;
    }

    public void setSmallThumbnailUrl(String smallThumbnailUrl) {
        this.mSmallThumbnailUrl = smallThumbnailUrl;
    }

    public String getMediumThumbnailUrl() {
        return mMediumThumbnailUrl;
    }

    public void setMediumThumbnailUrl(String mediumThumbnailUrl) {
        mMediumThumbnailUrl = mediumThumbnailUrl;
    }

    public void setLargeThumbnailUrl(String largeThumbnailUrl) {
        this.mLargeThumbnailUrl = largeThumbnailUrl;
    }

    public String getTeamCode() {
        return mTeamCode;
    }

    public void setTeamCode(String teamCode) {
        this.mTeamCode = teamCode;
    }

    public int getStatWon() {
        return mStatWon;
    }

    public void setStatWon(int statWon) {
        this.mStatWon = statWon;
    }

    public int getStatDrawn() {
        return mStatDrawn;
    }

    public void setStatDrawn(int statDrawn) {
        this.mStatDrawn = statDrawn;
    }

    public int getStatLost() {
        return mStatLost;
    }

    public void setStatLost(int statLost) {
        this.mStatLost = statLost;
    }

    public void setStatGoalsFor(int statGoalsFor) {
        this.mStatGoalsFor = statGoalsFor;
    }

    public void setStatGoalsAgainst(int statGoalsAgainst) {
        this.mStatGoalsAgainst = statGoalsAgainst;
    }

    /**
     * Points are stored as given; nothing in this class computes them from wins and draws.
     */
    public int getStatPoints() {
        return mStatPoints;
    }

    public void setStatPoints(int statPoints) {
        this.mStatPoints = statPoints;
    }

    public int getStatGoalDifference() {
        return mStatGoalDifference;
    }

    /**
     * Goal difference is stored independently, and nothing here derives it from goals for and
     * against, so it holds whatever the caller sets.
     */
    public void setStatGoalDifference(int statGoalDifference) {
        this.mStatGoalDifference = statGoalDifference;
    }

    /**
     * Rank is kept as a String, is carried through the Parcel and plays no part in equality.
     */
    public String getStatRank() {
        return mStatRank;
    }

    public void setStatRank(String statRank) {
        this.mStatRank = statRank;
    }

    public int getStatPlayed() {
        return mStatPlayed;
    }

    public void setStatPlayed(int statPlayed) {
        this.mStatPlayed = statPlayed;
    }

    public boolean isLive() {
        return mIsLive;
    }

    /**
     * Live state is written as a byte and excluded from equals and hashCode, so toggling it leaves
     * a Team's hash unchanged.
     */
    public void setLive(boolean isLive) {this.mIsLive = isLive;
    }

    public String getDisciplinaryTag() {
        return mDisciplinaryTag;
    }

    /**
     * Like the statistics, the tag is outside equals and hashCode, so changing it does not move a
     * Team used as a HashMap key or HashSet element.
     */
    public void setDisciplinaryTag(String disciplinaryTag) {
        this.mDisciplinaryTag = disciplinaryTag;
    }

}
