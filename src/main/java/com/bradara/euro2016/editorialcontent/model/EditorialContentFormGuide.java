/*
 * Wraps a FormGuide as a form-guide editorial item. The constructor fixes the content type, and
 * the form guide is parcelled after the inherited EditorialContent fields. Equality is inherited,
 * so only content type and id are compared.
 */
package com.bradara.euro2016.editorialcontent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.matchcenter.model.FormGuide;

public class EditorialContentFormGuide extends EditorialContent {

    public static final Parcelable.Creator<EditorialContentFormGuide> CREATOR = new Parcelable.Creator<EditorialContentFormGuide>() {
        @Override
        public EditorialContentFormGuide createFromParcel(Parcel in) {
            return new EditorialContentFormGuide(in);
        }

        @Override
        public EditorialContentFormGuide[] newArray(int size) {
            return new EditorialContentFormGuide[size];
        }
    };

    private FormGuide mFormGuide;

    public EditorialContentFormGuide() {
        setContentType(CONTENT_TYPE_FORM_GUIDE);
    }

    protected EditorialContentFormGuide(Parcel in) {
        super(in);
        // FormGuide's class loader lets the parcel rebuild the nested object from the class name
        // that writeParcelable stored; a null form guide comes back as null.
        mFormGuide = in.readParcelable(FormGuide.class.getClassLoader());
    }

    public FormGuide getFormGuide() {
        return mFormGuide;
    }

    public void setFormGuide(FormGuide formGuide) {
        mFormGuide = formGuide;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mFormGuide, flags);
    }
}
