/*
 * Parcelable model that pairs one piece of editorial content with an action, an id and a date
 * string. The action is one of three constants and defaults to a created post. Content is
 * parcelled with writeParcelable, so a subclass such as a blog post keeps its concrete type when
 * read back. getDate never returns null, giving an empty string instead.
 */
package com.bradara.euro2016.matchcenter.matchfeed.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.editorialcontent.model.BaseEditorialContent;

/**
 * Model representing one post event (match feed)
 *
 */
public class EditorialContentBlogPostEvent implements Parcelable {

    /**
     * The three action values; a new instance starts with ACTION_POST_CREATED until setAction
     * changes it.
     */
    public static final String ACTION_POST_CREATED = "PostCreated";
    public static final String ACTION_POST_UPDATED = "PostUpdated";
    public static final String ACTION_POST_DELETED = "PostDeleted";

    public static final Parcelable.Creator<EditorialContentBlogPostEvent> CREATOR = new Parcelable.Creator<EditorialContentBlogPostEvent>() {
        @Override
        public EditorialContentBlogPostEvent createFromParcel(Parcel in) {
            return new EditorialContentBlogPostEvent(in);
        }

        @Override
        public EditorialContentBlogPostEvent[] newArray(int size) {
            return new EditorialContentBlogPostEvent[size];
        }
    };

    //Editorial Content Variables
    private String mAction = ACTION_POST_CREATED;
    private BaseEditorialContent mEditorialContent;
    private int mId;
    private String mDate;

    public EditorialContentBlogPostEvent() {
        super();
    }

    /**
     * Reads back the action, content, id and date in the order writeToParcel writes them.
     */
    protected EditorialContentBlogPostEvent(Parcel source) {
        mAction = source.readString();
        // writeParcelable stores the concrete class name, and the base class's loader is used to
        // find that class and its CREATOR.
        mEditorialContent = source.readParcelable(BaseEditorialContent.class.getClassLoader());
        mId = source.readInt();
        mDate = source.readString();
    }

    public void setAction(String action) {
        mAction = action;
    }

    public String getAction() {
        return mAction;
    }

    public void setEditorialContent(BaseEditorialContent editorialContent) {
        mEditorialContent = editorialContent;
    }

    public BaseEditorialContent getEditorialContent() {
        return mEditorialContent;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getDate() {
        // A missing date reads as "", so callers can compare or parse it without a null check.
        return mDate == null ? "" : mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAction);
        // writeParcelable also accepts null content, and readParcelable then returns null.
        dest.writeParcelable(mEditorialContent, 0);
        dest.writeInt(mId);
        dest.writeString(mDate);
    }
}
