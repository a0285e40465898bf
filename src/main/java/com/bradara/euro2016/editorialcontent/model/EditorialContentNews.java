/*
 * A news editorial item that adds an optional video URL and a body text to the shared
 * EditorialContent fields and can travel through a Parcel. The no-argument constructor tags the
 * instance with CONTENT_TYPE_NEWS, while the Parcel constructor restores the superclass state
 * first and then the two strings, in the same order writeToParcel writes them.
 */
package com.bradara.euro2016.editorialcontent.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EditorialContentNews extends EditorialContent implements Parcelable {
  /**
   * Rebuilds instances through the protected Parcel constructor so that unparcelling keeps the
   * subclass type.
   */
  public static final Creator<EditorialContentNews> CREATOR = new Creator<EditorialContentNews>() {
      @Override
      public EditorialContentNews createFromParcel(Parcel in) {
          return new EditorialContentNews(in);
      }

      @Override
      public EditorialContentNews[] newArray(int size) {
          return new EditorialContentNews[size];
      }
  };
  private String mVideoUrl;
  private String mBody;

  public EditorialContentNews() {
    setContentType(CONTENT_TYPE_NEWS);
  }

  protected EditorialContentNews(Parcel pc) {
    super(pc);
    mVideoUrl = pc.readString();
    mBody = pc.readString();
  }

  public String getBody() {
    return mBody;
  }

  public void setBody(String body) {
    mBody = body;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    // Requiring the same runtime class keeps a news item from ever equalling another
    // EditorialContent subtype that has matching base fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    boolean result = super.equals(o);

    EditorialContentNews that = (EditorialContentNews) o;

    // Net result: true only when super.equals holds and the video URLs match, with two null URLs
    // counting as a match; mBody takes no part in the comparison.
    if (mVideoUrl != null) {
      result = super.equals(o) && mVideoUrl.equals(that.mVideoUrl);
    } else if (super.equals(o) && that.mVideoUrl != null) {
      result = false;
    }

    return result;
  }

  @Override public int hashCode() {
    int result = super.hashCode();
    // Mixes in the same fields equals compares, the superclass hash and mVideoUrl (0 when null),
    // so equal objects hash alike.
    result = 31 * result + (mVideoUrl != null ? mVideoUrl.hashCode() : 0);
    return result;
  }

  public String getVideoUrl() {
    return mVideoUrl;
  }

  public void setVideoUrl(String videoUrl) {
    mVideoUrl = videoUrl;
  }

  public boolean hasVideoUrl() {
    // TextUtils.isEmpty treats null and "" alike, so an empty URL counts as no video.
    return !TextUtils.isEmpty(mVideoUrl);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // Superclass fields, then mVideoUrl, then mBody: the Parcel constructor reads in this exact
    // order, and changing one side alone shifts every later read.
    super.writeToParcel(dest, flags);
    dest.writeString(mVideoUrl);
    dest.writeString(mBody);
  }
}
