/*
 * Holds the weather and pitch report for a match: humidity, temperature and wind speed as ints,
 * plus a wind type abbreviation, a text description, the pitch condition and a short condition
 * code. It is Parcelable: it writes the three ints and then the four strings, and the Parcel
 * constructor must read them back in exactly that order. The weather view treats -1 in any of the
 * int fields as "no value" and hides that row.
 */
package com.bradara.euro2016.matchcenter.info.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WeatherCondition implements Parcelable {

   /**
    * The no-argument constructor leaves these at 0, which the weather view displays as a real
    * reading; only -1 hides them.
    */
   private int mHumidity;
   private int mTemperature;
   private int mWindSpeed;
   private String mTypeAbbreviation;
   private String mWeatherCondition;
   private String mPitchCondition;
   /**
    * A short code such as "RAI" that the weather view maps to an icon; a null or unknown code
    * falls back to the sunny icon.
    */
   private String mWeatherConditionCode;

   @Override public int describeContents() {
      return 0;
   }

   /**
    * Ints first, then strings; changing this order without changing the constructor below would
    * shift every later field.
    */
   @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.mHumidity);
      dest.writeInt(this.mTemperature);
      dest.writeInt(this.mWindSpeed);
      dest.writeString(this.mTypeAbbreviation);
      dest.writeString(this.mWeatherCondition);
      dest.writeString(this.mPitchCondition);
      dest.writeString(this.mWeatherConditionCode);
   }

   public WeatherCondition() {
   }

   protected WeatherCondition(Parcel in) {
      // Must mirror writeToParcel exactly, because a Parcel has no field names to match on.
      this.mHumidity = in.readInt();
      this.mTemperature = in.readInt();
      this.mWindSpeed = in.readInt();
      this.mTypeAbbreviation = in.readString();
      this.mWeatherCondition = in.readString();
      this.mPitchCondition = in.readString();
      this.mWeatherConditionCode = in.readString();
   }

   public static final Parcelable.Creator<WeatherCondition> CREATOR = new Parcelable.Creator<WeatherCondition>() {
       @Override
       public WeatherCondition createFromParcel(Parcel in) {
           return new WeatherCondition(in);
       }

       @Override
       public WeatherCondition[] newArray(int size) {
           return new WeatherCondition[size];
       }
   };

   public int getHumidity() {
      return mHumidity;
   }

   public void setHumidity(int humidity) {
      this.mHumidity = humidity;
   }

   public int getTemperature() {
      return mTemperature;
   }

   public void setTemperature(int temperature) {
      this.mTemperature = temperature;
   }

   public int getWindSpeed() {
      return mWindSpeed;
   }

   public void setWindSpeed(int windSpeed) {
      this.mWindSpeed = windSpeed;
   }

   public String getTypeAbbreviation() {
      return mTypeAbbreviation;
   }

   public void setTypeAbbreviation(String typeAbbreviation) {
      this.mTypeAbbreviation = typeAbbreviation;
   }

   public String getWeatherCondition() {
      return mWeatherCondition;
   }

   public void setWeatherCondition(String weatherCondition) {
      this.mWeatherCondition = weatherCondition;
   }

   public String getPitchCondition() {
      return mPitchCondition;
   }

   public void setPitchCondition(String pitchCondition) {
      this.mPitchCondition = pitchCondition;
   }

   public void setWeatherConditionCode(String weatherConditionCode) {
      this.mWeatherConditionCode = weatherConditionCode;
   }

   public String getWeatherConditionCode() {
      return mWeatherConditionCode;
   }
}
