/*
 * Holds an ordered list of image URLs and a title as a gallery item. The no-arg constructor sets
 * the gallery type and an empty list, so addUrl, size and getUrl work at once. The parcel
 * constructor restores the list and title after the inherited fields. equals and hashCode extend
 * the inherited type-and-id check with the URL list and leave the title out.
 */
package com.bradara.euro2016.editorialcontent.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EditorialContentGallery extends EditorialContent {

    public static final Parcelable.Creator<EditorialContentGallery> CREATOR = new Parcelable.Creator<EditorialContentGallery>() {
        @Override
        public EditorialContentGallery createFromParcel(Parcel in) {
            return new EditorialContentGallery(in);
        }

        @Override
        public EditorialContentGallery[] newArray(int size) {
            return new EditorialContentGallery[size];
        }
    };

    private ArrayList<String> mUrls;

    private String mTitle;

    public EditorialContentGallery() {
        setContentType(CONTENT_TYPE_GALLERY);
        mUrls = new ArrayList<>();
    }

    @SuppressWarnings("unused")
    protected EditorialContentGallery(Parcel in) {
        super(in);
        // Pairs with writeStringList in writeToParcel; the URLs come back in the order they were
        // written.
        mUrls = in.createStringArrayList();
        mTitle = in.readString();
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
            EditorialContentGallery that = (EditorialContentGallery) other;
            // Equality covers content type, id and the URL list only; two null lists count as equal.
            return !(mUrls != null ? !mUrls.equals(that.mUrls) : that.mUrls != null);
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes in the same fields that equals compares, so equal galleries always hash alike; a
        // null list contributes 0.
        result = 31 * result + (mUrls != null ? mUrls.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("EditorialContentGallery{")
                .append("mUrls=").append(mUrls)
                .append("mTitle=").append(mTitle).append("}")
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(mUrls);
        dest.writeString(mTitle);
    }

    public String getUrl(int index) {
        // Out-of-range indexes give null instead of throwing: with three URLs, indexes 0 to 2
        // return entries, while -1 or 3 return null.
        return index >= 0 && index < mUrls.size() ? mUrls.get(index) : null;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void addUrl(String url) {
        mUrls.add(url);
    }

    public int size() {
        return mUrls.size();
    }
}
