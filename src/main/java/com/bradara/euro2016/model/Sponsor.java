/*
 * Holds one sponsor's link-out URL, image sources, country lists, national-sponsor flag and a list
 * of section strings, and carries them across Android Parcels. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because a Parcel is read back by position.
 * CREATOR is what the framework uses to rebuild instances and arrays.
 */
package com.bradara.euro2016.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Sponsor implements Parcelable {

    private String mId;
    private String mLinkOutUrl;
    private String mImgSrc;
    private String mImgSrcRetina;
    private String mNoCountries;
    private String mYesCountries;
    private boolean mNationalSponsor;
    /**
     * Starts as an empty list, and the Parcel constructor also assigns a fresh list, so an
     * instance never holds a null list.
     */
    private List<String> mSoleAndExclusiveSections = new ArrayList<>();

    public Sponsor() {
    }

    public void setId(String id) {
        mId = id;
    }

    public String getLinkOutUrl() {
        return mLinkOutUrl;
    }

    public void setLinkOutUrl(String linkOutUrl) {
        mLinkOutUrl = linkOutUrl;
    }

    public String getImgSrc() {
        return mImgSrc;
    }

    public void setImgSrc(String imgSrc) {
        mImgSrc = imgSrc;
    }

    public void setImgSrcRetina(String imgSrcRetina) {
        mImgSrcRetina = imgSrcRetina;
    }

    public String getNoCountries() {
        return mNoCountries;
    }

    public void setNoCountries(String noCountries) {
        mNoCountries = noCountries;
    }

    public String getYesCountries() {
        return mYesCountries;
    }

    public void setYesCountries(String yesCountries) {
        mYesCountries = yesCountries;
    }

    public boolean isNationalSponsor() {
        return mNationalSponsor;
    }

    public void setNationalSponsor(boolean nationalSponsor) {
        mNationalSponsor = nationalSponsor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format: id, link-out URL, image, retina image,
        // no-countries, yes-countries, flag byte, then the section list. The Parcel constructor
        // reads in exactly this sequence.
        dest.writeString(mId);
        dest.writeString(mLinkOutUrl);
        dest.writeString(mImgSrc);
        dest.writeString(mImgSrcRetina);
        dest.writeString(mNoCountries);
        dest.writeString(mYesCountries);
        // The flag travels as a byte, 1 for true and 0 for false, and the constructor treats any
        // non-zero byte as true.
        dest.writeByte((byte) (mNationalSponsor ? 1 : 0));
        dest.writeList(mSoleAndExclusiveSections);
    }

    protected Sponsor(Parcel in) {
        this.mId = in.readString();
        this.mLinkOutUrl = in.readString();
        this.mImgSrc = in.readString();
        this.mImgSrcRetina = in.readString();
        this.mNoCountries = in.readString();
        this.mYesCountries = in.readString();
        this.mNationalSponsor = in.readByte() != 0;
        // A new list is created first because readStringList fills a list it is given rather than
        // returning one.
        this.mSoleAndExclusiveSections = new ArrayList<>();
        in.readStringList(mSoleAndExclusiveSections);
    }

    public static final Creator<Sponsor> CREATOR = new Creator<Sponsor>() {
        public Sponsor createFromParcel(Parcel source) {
            return new Sponsor(source);
        }

        public Sponsor[] newArray(int size) {
            return new Sponsor[size];
        }
    };
}
