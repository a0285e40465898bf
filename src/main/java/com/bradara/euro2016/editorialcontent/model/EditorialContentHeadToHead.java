/*
 * Wraps a HeadToHeadItem as a head-to-head editorial item. The constructor fixes the content type,
 * and the item is parcelled after the inherited EditorialContent fields. Equality stays the
 * inherited comparison of type and id.
 */
package com.bradara.euro2016.editorialcontent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.matchcenter.model.HeadToHeadItem;

public class EditorialContentHeadToHead extends EditorialContent {

    public static final Parcelable.Creator<EditorialContentHeadToHead> CREATOR = new Parcelable.Creator<EditorialContentHeadToHead>() {
        @Override
        public EditorialContentHeadToHead createFromParcel(Parcel in) {
            return new EditorialContentHeadToHead(in);
        }

        @Override
        public EditorialContentHeadToHead[] newArray(int size) {
            return new EditorialContentHeadToHead[size];
        }
    };

    private HeadToHeadItem mHeadToHead;

    public EditorialContentHeadToHead() {
        setContentType(CONTENT_TYPE_HEAD_TO_HEAD);
    }

    protected EditorialContentHeadToHead(Parcel in) {
        super(in);
        // The item's class loader is needed to recreate the nested parcelable written by
        // writeParcelable; null is restored as null.
        mHeadToHead = in.readParcelable(HeadToHeadItem.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, matching the final read in the parcel constructor.
        dest.writeParcelable(mHeadToHead, flags);
    }

    public HeadToHeadItem getHeadToHead() {
        return mHeadToHead;
    }

    public void setHeadToHead(HeadToHeadItem headToHead) {
        mHeadToHead = headToHead;
    }
}
