/*
 * Holds one comment entry of a given type (text, image or video constant) with its description,
 * publication date, thumbnail and video URLs and a tweet id, and lets it pass between Android
 * components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, with a -1 long standing in for a missing date. equals and hashCode
 * compare by value over the written fields, while mTweet is neither written to the parcel nor
 * compared.
 */
package com.bradara.euro2016.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.twitter.sdk.android.core.a.Tweet;

import java.util.Date;

public class Comment implements Parcelable {

    public static final int COMMENT_TYPE_TEXT = 1;
    public static final int COMMENT_TYPE_IMAGE = 4;
    public static final int COMMENT_TYPE_VIDEO = 5;

    /**
     * Used by Android to rebuild instances from a Parcel; newArray only allocates, so every slot
     * starts out null.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    private int mId;
    private int mType;
    private String mDescription;
    private Date mPublicationDate;

    private String mThumbnailUrl;

    private String mVideoUrl;

    private long mTweetId;
    /**
     * Kept only in memory: writeToParcel skips it, so an instance restored from a Parcel has
     * mTweet null while mTweetId survives.
     */
    private Tweet mTweet;
    private String mTime;

    public Comment() {}

    /**
     * A Parcel carries no field names, so reads must follow writeToParcel one for one; swapping
     * two reads would shift every later value.
     */
    protected Comment(Parcel in) {
        mId = in.readInt();
        mType = in.readInt();
        mDescription = in.readString();
        long tmpMPublicationDate = in.readLong();
        // -1 is the value writeToParcel writes for a null date, so it maps back to null here.
        mPublicationDate = tmpMPublicationDate == -1 ? null : new Date(tmpMPublicationDate);
        mThumbnailUrl = in.readString();
        mVideoUrl = in.readString();
        mTweetId = in.readLong();
        mTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeInt(mType);
        dest.writeString(mDescription);
        dest.writeLong(mPublicationDate != null ? mPublicationDate.getTime() : -1);
        dest.writeString(mThumbnailUrl);
        dest.writeString(mVideoUrl);
        dest.writeLong(mTweetId);
        dest.writeString(mTime);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Comment comment = (Comment) o;

        if (mId != comment.mId) return false;
        if (mType != comment.mType) return false;
        if (mDescription != null ? !mDescription.equals(comment.mDescription) : comment.mDescription != null)
            return false;
        if (mPublicationDate != null ? !mPublicationDate.equals(comment.mPublicationDate) : comment.mPublicationDate != null)
            return false;
        if (mThumbnailUrl != null ? !mThumbnailUrl.equals(comment.mThumbnailUrl) : comment.mThumbnailUrl != null)
            return false;
        // mTweetId takes part in equality but not in hashCode, which still keeps equal objects at
        // equal hashes.
        if (mTweetId != comment.mTweetId) return false;
        return !(mVideoUrl != null ? !mVideoUrl.equals(comment.mVideoUrl) : comment.mVideoUrl != null);

    }

    @Override
    public int hashCode() {
        // Usual 31-multiplier hash over id, type, the nullable strings and the date, with 0 used
        // for each null.
        int result = mId;
        result = 31 * result + mType;
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        result = 31 * result + (mPublicationDate != null ? mPublicationDate.hashCode() : 0);
        result = 31 * result + (mThumbnailUrl != null ? mThumbnailUrl.hashCode() : 0);
        result = 31 * result + (mVideoUrl != null ? mVideoUrl.hashCode() : 0);
        return result;
    }

}
