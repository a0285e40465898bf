/*
 * Holds one match official's country code, display name, role kind and image URL, and flattens
 * them into an Android Parcel so the object can be passed between components. writeToParcel and
 * the Parcel constructor must handle the four strings in the same order, because Parcel values are
 * read back by position, not by name.
 */
package com.bradara.euro2016.matchcenter.info.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Official implements Parcelable {

   private String mCountryCode;
   private String mPeopleWebNameAlt;
   private String mPeopleMatchKind;
   private String mPeopleImage;

   @Override public int describeContents() {
      return 0;
   }

   /**
    * The order is country, name, kind, image; a new field must be written here and read in the
    * constructor at the same position.
    */
   @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.mCountryCode);
      dest.writeString(this.mPeopleWebNameAlt);
      dest.writeString(this.mPeopleMatchKind);
      dest.writeString(this.mPeopleImage);
   }

   public Official() {
   }

   protected Official(Parcel in) {
      this.mCountryCode = in.readString();
      this.mPeopleWebNameAlt = in.readString();
      this.mPeopleMatchKind = in.readString();
      this.mPeopleImage = in.readString();
   }

   /**
    * Used by Android to rebuild single instances and arrays from a Parcel.
    */
   public static final Creator<Official> CREATOR = new Creator<Official>() {
       @Override
       public Official createFromParcel(Parcel in) {
           return new Official(in);
       }

       @Override
       public Official[] newArray(int size) {
           return new Official[size];
       }
   };

   public String getCountryCode() {
      return mCountryCode;
   }

   public String getPeopleWebNameAlt() {
      return mPeopleWebNameAlt;
   }

   public String getPeopleMatchKind() {
      return mPeopleMatchKind;
   }

   public String getPeopleImage() {
      return mPeopleImage;
   }

   public void setCountryCode(String countryCode) {
      mCountryCode = countryCode;
   }

   public void setPeopleWebNameAlt(String peopleWebNameAlt) {
      mPeopleWebNameAlt = peopleWebNameAlt;
   }

   public void setPeopleMatchKind(String peopleMatchKind) {
      mPeopleMatchKind = peopleMatchKind;
   }

   public void setPeopleImage(String peopleImage) {
      mPeopleImage = peopleImage;
   }
}
