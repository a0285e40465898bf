/*
 * Defines the common root for parcelable editorial items: a set of integer content-type codes plus
 * the one type value each item stores. Subclass constructors fix that value through
 * setContentType. The type is the first value written to and read from a Parcel, so every subclass
 * Parcel constructor must call super(in) before reading its own fields, and every subclass
 * writeToParcel must call super first. Equality and hashing here look only at the runtime class
 * and the type code, and subclasses build on that.
 */
package com.bradara.euro2016.editorialcontent.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseEditorialContent implements Parcelable {

    /**
     * Type codes are sparse rather than a contiguous range, so they cannot be used as array
     * indices without a lookup.
     */
    public static final int CONTENT_TYPE_NEWS = 0;

    public static final int CONTENT_TYPE_VIDEO = 2;

    public static final int CONTENT_TYPE_GALLERY = 5;

    public static final int CONTENT_TYPE_EXTERNAL_LINKS = 6;

    public static final int CONTENT_TYPE_GAME = 11;

    public static final int CONTENT_TYPE_MATCH = 12;

    public static final int CONTENT_TYPE_ALL_TIME_ELEVEN = 14;

    public static final int CONTENT_TYPE_BRACKET_PREDICTOR = 15;

    public static final int CONTENT_TYPE_MATCH_SUMMARY = 16;

    public static final int CONTENT_TYPE_DAILY_SUMMARY = 17;

    public static final int CONTENT_TYPE_DAVID_GUETTA = 18;

    public static final int CONTENT_TYPE_BTWH = 19;

    public static final int CONTENT_TYPE_INJURIES_SUSPENSIONS = 20;

    public static final int CONTENT_TYPE_LINEUP = 21;

    public static final int CONTENT_TYPE_HTML = 22;

    public static final int CONTENT_TYPE_STARTING_ELEVEN = 23;

    public static final int CONTENT_TYPE_MATCH_PREDICTOR = 24;

    public static final int CONTENT_TYPE_GOLDEN_BOOT = 25;

    public static final int CONTENT_TYPE_FANTASY_HTML = 26;

    public static final int CONTENT_TYPE_FANTASY = 27;

    public static final int CONTENT_TYPE_DAILY_SEVEN_HTML = 28;

    public static final int CONTENT_TYPE_DAILY_SEVEN = 29;

    public static final int CONTENT_TYPE_PANINI = 30;

    public static final int CONTENT_TYPE_FORM_GUIDE = 35;

    public static final int CONTENT_TYPE_HEAD_TO_HEAD = 36;

    public static final int CONTENT_TYPE_MATCH_PREDICTOR_HTML = 41;

    public static final int CONTENT_TYPE_BLOG_POST = 100;

    /**
     * Stays 0, the same value as CONTENT_TYPE_NEWS, until a subclass calls setContentType.
     */
    private int mContentType;

    @SuppressWarnings("unused")
    public BaseEditorialContent() {
    }

    @SuppressWarnings("unused")
    protected BaseEditorialContent(Parcel in) {
        this();
        // Consumes the first int of the parcel, mirroring the first write in writeToParcel.
        mContentType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mContentType);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || getClass() != other.getClass()) {
            return false;
        } else {
            return mContentType == ((BaseEditorialContent) other).mContentType;
        }
    }

    @Override
    public int hashCode() {
        // The type code itself is the hash, so every item of one class and type shares a bucket
        // unless a subclass mixes in more fields.
        return mContentType;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("BaseEditorialContent{").append("mContentType=")
                .append(mContentType).append("}").toString();
    }

    public int getContentType() {
        return mContentType;
    }

    protected void setContentType(int contentType) {
        mContentType = contentType;
    }
}
