/*
 * Carries a Lineup and a match id as a lineup editorial item. The constructor fixes the lineup
 * type, the parcel holds the inherited EditorialContent fields followed by lineup and match id,
 * and equals and hashCode extend the type-and-id check with the lineup.
 */
package com.bradara.euro2016.editorialcontent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.matchcenter.lineup.model.Lineup;

public class EditorialContentLineup extends EditorialContent {

    public static final Parcelable.Creator<EditorialContentLineup> CREATOR = new Parcelable.Creator<EditorialContentLineup>() {
        @Override
        public EditorialContentLineup createFromParcel(Parcel in) {
            return new EditorialContentLineup(in);
        }

        @Override
        public EditorialContentLineup[] newArray(int size) {
            return new EditorialContentLineup[size];
        }
    };

    /**
     * Has no setter; it is filled only from a parcel and is 0 on instances made with the no-arg
     * constructor.
     */
    private int mMatchId;

    private Lineup mLineup;

    public EditorialContentLineup() {
        setContentType(CONTENT_TYPE_LINEUP);
    }

    protected EditorialContentLineup(Parcel in) {
        super(in);
        // Reads lineup then match id, the same order as writeToParcel; both sides must change
        // together.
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
            EditorialContentLineup that = (EditorialContentLineup) other;
            // Equality covers content type, id and lineup only; match id and the other inherited
            // fields are ignored.
            return !(mLineup != null ? !mLineup.equals(that.mLineup) : that.mLineup != null);
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Follows equals field for field, so equal lineups hash alike; a null lineup contributes
        // 0.
        result = 31 * result + (mLineup != null ? mLineup.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the lineup, not the id or match id.
        return new StringBuilder().append("EditorialContentLineup{")
                .append("mLineup='").append(mLineup).append("'}")
                .toString();
    }

    public Lineup getLineup() {
        return mLineup;
    }

    public void setLineup(Lineup lineup) {
        mLineup = lineup;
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
}
