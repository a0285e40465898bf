/*
 * Represents content shown from a URL, with a title. The no-arg constructor uses the HTML type,
 * while the int constructor accepts any type code, so one class can carry several type codes. As a
 * direct BaseEditorialContent subclass it parcels only the type, URL and title, and its equality
 * depends on the type alone.
 */
package com.bradara.euro2016.editorialcontent.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EditorialContentHtml extends BaseEditorialContent {

    public static final Parcelable.Creator<EditorialContentHtml> CREATOR = new Parcelable.Creator<EditorialContentHtml>() {
        @Override
        public EditorialContentHtml createFromParcel(Parcel in) {
            return new EditorialContentHtml(in);
        }

        @Override
        public EditorialContentHtml[] newArray(int size) {
            return new EditorialContentHtml[size];
        }
    };

    private String mContentUrl;

    private String mTitle;

    public EditorialContentHtml() {
        setContentType(CONTENT_TYPE_HTML);
    }

    public EditorialContentHtml(int contentType) {
        // The code is stored unchecked; any int is accepted.
        setContentType(contentType);
    }

    protected EditorialContentHtml(Parcel in) {
        super(in);
        // URL then title, matching the write order in writeToParcel.
        mContentUrl = in.readString();
        mTitle = in.readString();
    }

    @Override
    public int describeContents() {
        super.describeContents();
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mContentUrl);
        dest.writeString(mTitle);
    }

    public String getContentUrl() {
        return mContentUrl;
    }

    public void setContentUrl(String contentUrl) {
        mContentUrl = contentUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
