/*
 * Base parcelable holding a push's type and subtype strings. The shown subclasses call this
 * class's parcel constructor and writeToParcel first, then append their own fields, so both sides
 * must keep the same order. Its startWithBackStack does nothing, so a plain instance opens no
 * screen.
 */
package com.bradara.euro2016.push;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public class PushData implements Parcelable {

    public static final Parcelable.Creator<PushData> CREATOR = new Parcelable.Creator<PushData>() {
        @Override
        public PushData createFromParcel(Parcel in) {
            return new PushData(in);
        }

        @Override
        public PushData[] newArray(int size) {
            return new PushData[size];
        }
    };
    private String mType;
    private String mSubType;

    public PushData() {

    }

    protected PushData(Parcel in) {
        // Type first, then subtype; this read order must match writeToParcel.
        mType = in.readString();
        mSubType = in.readString();
    }

    public String getSubType() {
        return mSubType;
    }

    public void setSubType(String type) {
        this.mSubType = type;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public void startWithBackStack(Context context) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mType);
        dest.writeString(mSubType);
    }

}
