/*
 * Wraps a single event sub-code string that can be set, read and carried in an Android Parcel. It
 * stays null until setEventSubCode is called or a Parcel is read.
 */
package com.bradara.euro2016.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShootOut implements Parcelable {

    private String mEventSubCode;

    public ShootOut() {
    }

    /**
     * Reads the one string that writeToParcel writes; a null code comes back as null after the
     * round trip.
     */
    protected ShootOut(Parcel in) {
        mEventSubCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mEventSubCode);
    }

    public static final Parcelable.Creator<ShootOut> CREATOR = new Parcelable.Creator<ShootOut>() {
        @Override
        public ShootOut createFromParcel(Parcel in) {
            return new ShootOut(in);
        }

        @Override
        public ShootOut[] newArray(int size) {
            return new ShootOut[size];
        }
    };

    public void setEventSubCode(String eventSubCode) {
        mEventSubCode = eventSubCode;
    }

    public String getEventSubCode() {
        return mEventSubCode;
    }
}
