/*
 * Editorial content that wraps one group's standing, with content type 34 set by the empty
 * constructor. The group is parceled after the base fields with writeParcelable and read back
 * using Group's class loader.
 */
package com.bradara.euro2016.editorialcontent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.model.Group;

public class EditorialContentStanding extends BaseEditorialContent {
    public static final Parcelable.Creator<EditorialContentStanding> CREATOR = new Parcelable.Creator<EditorialContentStanding>() {
        @Override
        public EditorialContentStanding createFromParcel(Parcel in) {
            return new EditorialContentStanding(in);
        }

        @Override
        public EditorialContentStanding[] newArray(int size) {
            return new EditorialContentStanding[size];
        }
    };
    private Group mGroup;

    public EditorialContentStanding() {
        setContentType(34);
    }

    protected EditorialContentStanding(Parcel in) {
        super(in);
        // A group written as null is read back as null, because writeParcelable writes a null
        // marker for it.
        mGroup = in.readParcelable(Group.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after super's fields to match the read order in the Parcel constructor. The
        // flags are passed as 0 rather than as the incoming flags.
        dest.writeParcelable(mGroup, 0);
    }

    public void setGroup(Group group) {
        mGroup = group;
    }

    public Group getGroup() {
        return mGroup;
    }
}
