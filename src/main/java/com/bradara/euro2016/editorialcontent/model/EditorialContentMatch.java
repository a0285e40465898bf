/*
 * Wraps a calendar Match as a match item directly on BaseEditorialContent, so only the type and
 * the match are parcelled and compared. equals adds the match to the base type check, and hashCode
 * mixes the match's hash into the type hash.
 */
package com.bradara.euro2016.editorialcontent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.calendar.model.Match;

public class EditorialContentMatch extends BaseEditorialContent {

    public static final Parcelable.Creator<EditorialContentMatch> CREATOR = new Parcelable.Creator<EditorialContentMatch>() {
        @Override
        public EditorialContentMatch createFromParcel(Parcel in) {
            return new EditorialContentMatch(in);
        }

        @Override
        public EditorialContentMatch[] newArray(int size) {
            return new EditorialContentMatch[size];
        }
    };

    private Match mMatch;

    public EditorialContentMatch() {
        setContentType(CONTENT_TYPE_MATCH);
    }

    protected EditorialContentMatch(Parcel in) {
        super(in);
        mMatch = in.readParcelable(Match.class.getClassLoader());
    }

    public Match getMatch() {
        return mMatch;
    }

    public void setMatch(Match match) {
        mMatch = match;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EditorialContentMatch) || !super.equals(other)) {
            return false;
        } else {
            EditorialContentMatch that = (EditorialContentMatch) other;
            return !(mMatch != null ? !mMatch.equals(that.mMatch) : that.mMatch != null);
        }
    }

    @Override
    public int hashCode() {
        // With no match set, the hash is 31 * 12 + 0 = 372, since the constructor stores
        // CONTENT_TYPE_MATCH.
        return 31 * super.hashCode() + (mMatch != null ? mMatch.hashCode() : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written with flags 0 and read back with Match's class loader in the parcel constructor.
        dest.writeParcelable(mMatch, 0);
    }
}
