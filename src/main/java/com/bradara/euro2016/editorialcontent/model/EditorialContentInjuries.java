/*
 * Pairs a Lineup with a match id for the injuries-and-suspensions type. The lineup is parcelled
 * before the match id, after the inherited EditorialContent fields. equals and hashCode add the
 * lineup to the inherited type-and-id check.
 */
package com.bradara.euro2016.editorialcontent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.matchcenter.lineup.model.Lineup;

public class EditorialContentInjuries extends EditorialContent {

    public static final Parcelable.Creator<EditorialContentInjuries> CREATOR = new Parcelable.Creator<EditorialContentInjuries>() {
        @Override
        public EditorialContentInjuries createFromParcel(Parcel in) {
            return new EditorialContentInjuries(in);
        }

        @Override
        public EditorialContentInjuries[] newArray(int size) {
            return new EditorialContentInjuries[size];
        }
    };

    /**
     * Set only by the parcel constructor, so getMatchId returns 0 for an instance made with the
     * no-arg constructor.
     */
    private int mMatchId;

    private Lineup mLineup;

    public EditorialContentInjuries() {
        setContentType(CONTENT_TYPE_INJURIES_SUSPENSIONS);
    }

    protected EditorialContentInjuries(Parcel in) {
        super(in);
        // Lineup comes before match id here and in writeToParcel; swapping the order on one side
        // alone would misread both values.
        mLineup = in.readParcelable(Lineup.class.getClassLoader());
        mMatchId = in.readInt();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || getClass() != other.getClass()) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            EditorialContentInjuries that = (EditorialContentInjuries) other;
            // Equality covers content type, id and lineup; match id and the other inherited fields
            // are not compared.
            return !(mLineup != null ? !mLineup.equals(that.mLineup) : that.mLineup != null);
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes in the same fields that equals compares, using 0 for a null lineup.
        result = 31 * result + (mLineup != null ? mLineup.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the lineup is printed; ids and match id are left out.
        return new StringBuilder().append("EditorialContentInjuries{")
                .append("mLineup='").append(mLineup).append("'}")
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mLineup, flags);
        dest.writeInt(mMatchId);
    }

    public int getMatchId() {
        return mMatchId;
    }

    public Lineup getLineup() {
        return mLineup;
    }

    public void setLineup(Lineup lineup) {
        mLineup = lineup;
    }
}
