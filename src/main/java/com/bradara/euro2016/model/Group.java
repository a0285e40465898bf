/*
 * Holds one tournament group (id, position, name, letter, teams and a live flag) and passes it
 * between components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * field order. equals and hashCode depend on the group id alone.
 */
package com.bradara.euro2016.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Group implements Parcelable {

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };
    /**
     * Only the initial list capacity; addTeam sets no limit on the number of teams.
     */
    private static final int TEAM_IN_GROUP = 4;
    private int mGroupId;
    private String mGroupName;
    private String mGroupLetter;
    private ArrayList<Team> mTeams = new ArrayList<>(TEAM_IN_GROUP);
    private boolean mIsLive;
    private int mGroupPosition;

    public Group(){

    }

    protected Group(Parcel in) {
        mGroupId = in.readInt();
        mGroupPosition = in.readInt();
        mGroupName = in.readString();
        mGroupLetter = in.readString();
        // Fills the list made by the field initializer, which runs before this constructor body.
        in.readTypedList(mTeams, Team.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: id, position, name, letter, teams. The
        // live flag is not written, so an unparceled group reports false from isLive.
        dest.writeInt(mGroupId);
        dest.writeInt(mGroupPosition);
        dest.writeString(mGroupName);
        dest.writeString(mGroupLetter);
        dest.writeTypedList(mTeams);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Group group = (Group) o;

        // Groups with the same id are equal even if their names or teams differ.
        return mGroupId == group.mGroupId;
    }

    @Override
    public int hashCode() {
        return mGroupId;
    }

    public void setGroupId(int groupId) {
        this.mGroupId = groupId;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public void setGroupName(String groupName) {
        this.mGroupName = groupName;
    }

    public void setGroupLetter(String groupLetter) {
        this.mGroupLetter = groupLetter;

    }

    public ArrayList<Team> getTeams() {
        return mTeams;
    }

    public void addTeam(Team team) {
        this.mTeams.add(team);
    }

    public void setGroupPosition(int position) {
        this.mGroupPosition = position;
    }

    public void setLive(boolean live) {
        this.mIsLive = live;
    }

    public boolean isLive(){
        return mIsLive;
    }
}
