/*
 * Marks a summary as a match summary by setting its content type; fields, parcel layout and
 * equality all come from EditorialContentSummary. The CREATOR lets a Parcel rebuild this exact
 * subclass, and the Parcel constructor passes every read to the superclass.
 */
package com.bradara.euro2016.editorialcontent.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EditorialContentMatchSummary extends EditorialContentSummary {

    public static final Parcelable.Creator<EditorialContentMatchSummary> CREATOR = new Parcelable.Creator<EditorialContentMatchSummary>() {
        @Override
        public EditorialContentMatchSummary createFromParcel(Parcel in) {
            return new EditorialContentMatchSummary(in);
        }

        @Override
        public EditorialContentMatchSummary[] newArray(int size) {
            return new EditorialContentMatchSummary[size];
        }
    };

    public EditorialContentMatchSummary() {
        setContentType(CONTENT_TYPE_MATCH_SUMMARY);
    }

    protected EditorialContentMatchSummary(Parcel in) {
        super(in);
    }
}
