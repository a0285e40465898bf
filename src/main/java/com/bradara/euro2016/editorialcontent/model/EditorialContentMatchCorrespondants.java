/*
 * Editorial content item that holds a home and an away correspondent, tagged with content type 101
 * when it is built empty. Parceling writes the base fields first and then the two correspondents
 * with writeValue. The Parcel constructor reads them back in that same order.
 */
package com.bradara.euro2016.editorialcontent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.calendar.model.MatchCorrespondant;

public class EditorialContentMatchCorrespondants extends BaseEditorialContent {
    public static final Parcelable.Creator<EditorialContentMatchCorrespondants> CREATOR = new Parcelable.Creator<EditorialContentMatchCorrespondants>() {
        @Override
        public EditorialContentMatchCorrespondants createFromParcel(Parcel in) {
            return new EditorialContentMatchCorrespondants(in);
        }

        @Override
        public EditorialContentMatchCorrespondants[] newArray(int size) {
            return new EditorialContentMatchCorrespondants[size];
        }
    };

    private MatchCorrespondant mHomeCorrespondant;
    private MatchCorrespondant mAwayCorrespondant;

    /**
     * Only this constructor calls setContentType; the Parcel constructor does not set the type
     * itself and relies on super(in).
     */
    public EditorialContentMatchCorrespondants() {
        setContentType(101);
    }

    public EditorialContentMatchCorrespondants(Parcel in) {
        super(in);
        // readValue needs MatchCorrespondant's class loader to rebuild the Parcelable. writeValue
        // writes a type marker first, so a null correspondent comes back as null.
        mHomeCorrespondant = (MatchCorrespondant) in.readValue(MatchCorrespondant.class.getClassLoader());
        mAwayCorrespondant = (MatchCorrespondant) in.readValue(MatchCorrespondant.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before it reads the
        // correspondents; swapping home and away here would swap them on read.
        super.writeToParcel(dest, flags);
        dest.writeValue(mHomeCorrespondant);
        dest.writeValue(mAwayCorrespondant);
    }

    public MatchCorrespondant getHomeCorrespondant() {
        return mHomeCorrespondant;
    }

    public void setHomeCorrespondant(MatchCorrespondant mHomeCorrespondant) {
        this.mHomeCorrespondant = mHomeCorrespondant;
    }

    public MatchCorrespondant getAwayCorrespondant() {
        return mAwayCorrespondant;
    }

    public void setAwayCorrespondant(MatchCorrespondant mAwayCorrespondant) {
        this.mAwayCorrespondant = mAwayCorrespondant;
    }
}
