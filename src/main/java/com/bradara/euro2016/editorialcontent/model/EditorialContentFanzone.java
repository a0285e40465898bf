/*
 * Represents a fanzone card whose content type is chosen by the caller. To the inherited editorial
 * fields it adds an action-button label, a title, a subtitle, its own comment and a colour. These
 * five values are parcelled after the EditorialContent fields. Equality is inherited, so only
 * content type and id are compared.
 */
package com.bradara.euro2016.editorialcontent.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EditorialContentFanzone extends EditorialContent {

    public static final Parcelable.Creator<EditorialContentFanzone> CREATOR = new Parcelable.Creator<EditorialContentFanzone>() {
        @Override
        public EditorialContentFanzone createFromParcel(Parcel in) {
            return new EditorialContentFanzone(in);
        }

        @Override
        public EditorialContentFanzone[] newArray(int size) {
            return new EditorialContentFanzone[size];
        }
    };

    private String mActionButton;

    private String mTitle;

    private String mSubtitle;

    /**
     * Shadows the comment in EditorialContent; the overrides below read and write only this field,
     * so this class's accessors never touch the inherited one.
     */
    private String mComment;

    private int mColor;

    public EditorialContentFanzone(int contentType) {
        // No default type applies here; whatever int the caller passes is stored unchecked.
        setContentType(contentType);
    }

    protected EditorialContentFanzone(Parcel in) {
        super(in);
        mActionButton = in.readString();
        mTitle = in.readString();
        mSubtitle = in.readString();
        // Same order as writeToParcel: action button, title, subtitle, comment, colour.
        mComment = in.readString();
        mColor = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mActionButton);
        dest.writeString(mTitle);
        dest.writeString(mSubtitle);
        // Both comments travel in the parcel: the inherited one inside super.writeToParcel and
        // this class's one here.
        dest.writeString(mComment);
        dest.writeInt(mColor);
    }

    public String getActionButton() {
        return mActionButton;
    }

    public void setActionButton(String actionButton) {
        mActionButton = actionButton;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
    }

    @Override
    public String getComment() {
        return mComment;
    }

    @Override
    public void setComment(String comment) {
        mComment = comment;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }
}
