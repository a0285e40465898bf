/*
 * Parcelable model for one match feed post, adding event text, minute, player name, team id, code
 * and id to the base editorial content. The default constructor tags each instance with the blog
 * post content type. The parcel constructor lets the base class read its fields first, then reads
 * the six own fields in the same order that writeToParcel writes them. Those two methods must
 * change together, or the fields will be read back into the wrong places.
 */
package com.bradara.euro2016.matchcenter.matchfeed.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.editorialcontent.model.BaseEditorialContent;

/**
 * Model representing one post (match feed)
 *
 */
public class EditorialContentBlogPost extends BaseEditorialContent {

    /**
     * Android uses this creator to rebuild instances from a Parcel, for example when an array of
     * posts is unparcelled through newArray.
     */
    public static final Parcelable.Creator<EditorialContentBlogPost> CREATOR = new Parcelable.Creator<EditorialContentBlogPost>() {
        @Override
        public EditorialContentBlogPost createFromParcel(Parcel in) {
            return new EditorialContentBlogPost(in);
        }

        @Override
        public EditorialContentBlogPost[] newArray(int size) {
            return new EditorialContentBlogPost[size];
        }
    };

    //Editorial Content Variables
    private String mTranslatedEvent;
    private int mMinute;
    private String mPlayerToWebName;
    private int mIdTeam;
    private int mCode;
    private int mId;

    public EditorialContentBlogPost() {
        super();
        // Every instance created this way is tagged with the blog post content type.
        setContentType(CONTENT_TYPE_BLOG_POST);
    }

    /**
     * The base class reads first, matching writeToParcel, which calls super before writing its own
     * fields.
     */
    protected EditorialContentBlogPost(Parcel source) {
        super(source);
        mTranslatedEvent = source.readString();
        mMinute = source.readInt();
        mPlayerToWebName = source.readString();
        mIdTeam = source.readInt();
        mCode = source.readInt();
        mId = source.readInt();
    }

    public  String getTranslatedEvent() {
        return mTranslatedEvent;
    }

    public void setTranslatedEvent(String translatedEvent) {
        mTranslatedEvent = translatedEvent;
    }

    public int getMinute() {
        return mMinute;
    }

    public void setMinute(int minute) {
        mMinute = minute;
    }

    public void setPlayerToWebName(String playerToWebName) {
        mPlayerToWebName = playerToWebName;
    }

    public int getIdTeam() {
        return mIdTeam;
    }

    public void setIdTeam(int idTeam) {
        mIdTeam = idTeam;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    public void setId(int id) {
        mId = id;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written first so the parcel constructor's super(source) finds them
        // at the start.
        super.writeToParcel(dest, flags);
        dest.writeString(mTranslatedEvent);
        dest.writeInt(mMinute);
        dest.writeString(mPlayerToWebName);
        dest.writeInt(mIdTeam);
        dest.writeInt(mCode);
        dest.writeInt(mId);
    }
}
