/*
 * Immutable description of one stat ranking: the API parameter, a string resource for its label, a
 * sort flag and a value type (INTEGER or PERCENTAGE). It is Parcelable so it can travel in intent
 * extras between the stats screens and be rebuilt through CREATOR.
 */
package com.bradara.euro2016.statshub.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringRes;

public class StatFilter implements Parcelable {

    public final static int INTEGER = 0;
    public final static int PERCENTAGE = 1;

    private final String mApiParam;
    @StringRes
    private final int mLabelStringRes;
    private final boolean mIsAsc;
    private final int mValueType;

    /**
     * valueType is stored as given, with no check that it is INTEGER or PERCENTAGE.
     */
    public StatFilter(String apiParam, @StringRes int labelStringRes, int valueType, boolean isAsc) {
        this.mApiParam = apiParam;
        this.mLabelStringRes = labelStringRes;
        this.mIsAsc = isAsc;
        this.mValueType = valueType;
    }

    /**
     * The shorter constructors default valueType to INTEGER. The two-argument form also sets isAsc
     * to false.
     */
    public StatFilter(String apiParam, @StringRes int labelStringRes, boolean isAsc) {
        this.mApiParam = apiParam;
        this.mLabelStringRes = labelStringRes;
        this.mIsAsc = isAsc;
        this.mValueType = INTEGER;
    }

    public StatFilter(String apiParam, @StringRes int labelStringRes) {
        this.mApiParam = apiParam;
        this.mLabelStringRes = labelStringRes;
        this.mIsAsc = false;
        this.mValueType = INTEGER;
    }

    public String getApiParam() {
        return mApiParam;
    }

    @StringRes
    public int getLabelStringRes() {
        return mLabelStringRes;
    }

    public boolean isAsc() {
        return mIsAsc;
    }

    public int getValueType() { return mValueType; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (string, int, byte, int) must match the read order in the Parcel
        // constructor exactly. The boolean goes as a single byte, 1 or 0.
        dest.writeString(this.mApiParam);
        dest.writeInt(this.mLabelStringRes);
        dest.writeByte(this.mIsAsc ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mValueType);
    }

    protected StatFilter(Parcel in) {
        this.mApiParam = in.readString();
        this.mLabelStringRes = in.readInt();
        // Any nonzero byte reads back as true.
        this.mIsAsc = in.readByte() != 0;
        this.mValueType = in.readInt();
    }

    public static final Creator<StatFilter> CREATOR = new Creator<StatFilter>() {
        @Override
        public StatFilter createFromParcel(Parcel in) {
            return new StatFilter(in);
        }

        @Override
        public StatFilter[] newArray(int size) {
            return new StatFilter[size];
        }
    };
}
