/*
 * A video editorial item that adds a single video URL to the shared EditorialContent fields. The
 * no-argument constructor tags it with CONTENT_TYPE_VIDEO; parcelling writes the superclass state
 * and then the URL, and the Parcel constructor reads them back in that order. Equality and hashing
 * both build on the superclass result plus the URL.
 */
package com.bradara.euro2016.editorialcontent.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({ "WeakerAccess", "unused" })
public class EditorialContentVideo extends EditorialContent {
    // Routes unparcelling to the protected Parcel constructor so the rebuilt object keeps its
    // video type.
    public static final Parcelable.Creator<EditorialContentVideo> CREATOR = new Parcelable.Creator<EditorialContentVideo>() {
        @Override
        public EditorialContentVideo createFromParcel(Parcel in) {
            return new EditorialContentVideo(in);
        }

        @Override
        public EditorialContentVideo[] newArray(int size) {
            return new EditorialContentVideo[size];
        }
    };
    private String mVideoUrl;

    public EditorialContentVideo() {
        setContentType(CONTENT_TYPE_VIDEO);
    }

    protected EditorialContentVideo(Parcel in) {
        super(in);
        mVideoUrl = in.readString();
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Base fields must match before the URL is compared.
        if (!super.equals(o)) {
            return false;
        }

        EditorialContentVideo that = (EditorialContentVideo) o;

        // Null-safe comparison: two null URLs are equal, a null and a non-null URL are not.
        return !(mVideoUrl != null ? !mVideoUrl.equals(that.mVideoUrl) : that.mVideoUrl != null);
    }

    @Override public int hashCode() {
        int result = super.hashCode();
        // Uses the same fields as equals, with a null URL hashing as 0, so equal objects give
        // equal hashes.
        result = 31 * result + (mVideoUrl != null ? mVideoUrl.hashCode() : 0);
        return result;
    }

    @Override public String toString() {
        // Shows only the URL, not the inherited fields.
        return "EditorialContentVideo{" +
                "mVideoUrl='" + mVideoUrl + '\'' +
                '}';
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass state; the Parcel constructor reads it in the same
        // position.
        dest.writeString(mVideoUrl);
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }

}
