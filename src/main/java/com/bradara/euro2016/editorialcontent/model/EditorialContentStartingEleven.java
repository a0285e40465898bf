/*
 * A starting-eleven editorial item that carries only a match id on top of the base content fields
 * and can be written to and rebuilt from a Parcel, with the display name looked up from the id on
 * demand.
 */
package com.bradara.euro2016.editorialcontent.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.util.ContentHelper;

/**
 * Starting-eleven item identified only by its match id. Content type CONTENT_TYPE_STARTING_ELEVEN.
 */
public class EditorialContentStartingEleven extends BaseEditorialContent {

  public static final Parcelable.Creator<EditorialContentStartingEleven> CREATOR = new Parcelable.Creator<EditorialContentStartingEleven>() {
      @Override
      public EditorialContentStartingEleven createFromParcel(Parcel in) {
          return new EditorialContentStartingEleven(in);
      }

      @Override
      public EditorialContentStartingEleven[] newArray(int size) {
          return new EditorialContentStartingEleven[size];
      }
  };
  /**
   * Stays 0 until setMatchId is called or a Parcel supplies a value.
   */
  private int mMatchId;

  public EditorialContentStartingEleven() {
    setContentType(CONTENT_TYPE_STARTING_ELEVEN);
  }

  protected EditorialContentStartingEleven(Parcel in) {
    super(in);
    // Read after the superclass state, matching the write order in writeToParcel.
    mMatchId = in.readInt();
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // Must remain the last value written so the Parcel constructor reads it back after super(in).
    dest.writeInt(mMatchId);
  }

  public void setMatchId(int matchId) {
    mMatchId = matchId;
  }

  public int getMatchId() {
    return mMatchId;
  }

  public String getMatchName(Context context) {
    // The name is not stored; it is resolved from mMatchId through ContentHelper on each call, so
    // it follows any later setMatchId.
    return ContentHelper.getMatchName(context, mMatchId);
  }
}
