/*
 * Holds an audio stream's URL plus an optional thumbnail URL, title and subtitle, and lets Android
 * pass it between components as a Parcel. The URL is fixed at construction, while the other three
 * fields are filled through setters. writeToParcel and the Parcel constructor move the four
 * strings in one shared order, and equals, hashCode and toString all cover the same four fields.
 */
package fr.galvimex.phonograph;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioStream implements Parcelable {

    private final String mStreamUrl;

    private String mStreamThumbnailUrl;

    private String mStreamTitle;

    private String mStreamSubtitle;

    public AudioStream(String $streamURL) {
        mStreamUrl = $streamURL;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them (URL, thumbnail, title,
     * subtitle); reordering either side would put values into the wrong fields.
     */
    protected AudioStream(Parcel in) {
        mStreamUrl = in.readString();
        mStreamThumbnailUrl = in.readString();
        mStreamTitle = in.readString();
        mStreamSubtitle = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mStreamUrl);
        dest.writeString(mStreamThumbnailUrl);
        dest.writeString(mStreamTitle);
        dest.writeString(mStreamSubtitle);
    }

    @Override
    public boolean equals(Object $o) {
        if (this == $o) return true;
        if ($o == null || getClass() != $o.getClass()) return false;

        AudioStream that = (AudioStream) $o;

        // Each field is compared null-safely: two nulls count as equal, while a null and a
        // non-null do not.
        if (mStreamUrl != null ? !mStreamUrl.equals(that.mStreamUrl) : that.mStreamUrl != null)
            return false;
        if (mStreamThumbnailUrl != null ? !mStreamThumbnailUrl.equals(that.mStreamThumbnailUrl) : that.mStreamThumbnailUrl != null)
            return false;
        if (mStreamTitle != null ? !mStreamTitle.equals(that.mStreamTitle) : that.mStreamTitle != null)
            return false;
        return !(mStreamSubtitle != null ? !mStreamSubtitle.equals(that.mStreamSubtitle) : that.mStreamSubtitle != null);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals, with each null counting as 0, so equal objects
        // get equal hashes; because three of these fields have setters, an instance's hash changes
        // when they are set.
        int result = mStreamUrl != null ? mStreamUrl.hashCode() : 0;
        result = 31 * result + (mStreamThumbnailUrl != null ? mStreamThumbnailUrl.hashCode() : 0);
        result = 31 * result + (mStreamTitle != null ? mStreamTitle.hashCode() : 0);
        result = 31 * result + (mStreamSubtitle != null ? mStreamSubtitle.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AudioStream{" +
                "mStreamUrl='" + mStreamUrl + '\'' +
                ", mStreamThumbnailUrl='" + mStreamThumbnailUrl + '\'' +
                ", mStreamTitle='" + mStreamTitle + '\'' +
                ", mStreamSubtitle='" + mStreamSubtitle + '\'' +
                '}';
    }

    /**
     * Main audio stream URL, given at construction.
     */
    public String getStreamUrl() {
        return mStreamUrl;
    }

    /**
     * Optional thumbnail image URL.
     */
    public String getStreamThumbnailUrl() {
        return mStreamThumbnailUrl;
    }

    public void setStreamThumbnailUrl(String $streamThumbnailUrl) {
        mStreamThumbnailUrl = $streamThumbnailUrl;
    }

    /**
     * Title of the chapter.
     */
    public String getStreamTitle() {
        return mStreamTitle;
    }

    public void setStreamTitle(String $streamTitle) {
        mStreamTitle = $streamTitle;
    }

    /**
     * Subtitle of the chapter.
     */
    public String getStreamSubtitle() {
        return mStreamSubtitle;
    }

    public void setStreamSubtitle(String $streamSubtitle) {
        mStreamSubtitle = $streamSubtitle;
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR field so instances can be
     * rebuilt from a Parcel.
     */
    public static final Creator<AudioStream> CREATOR = new AudioStreamCreator();
}
