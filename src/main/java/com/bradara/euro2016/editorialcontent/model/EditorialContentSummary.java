/*
 * An abstract editorial item that adds a list of summary lines to the base content and parcels
 * that list after the superclass state.
 */
package com.bradara.euro2016.editorialcontent.model;

import android.os.Parcel;

import java.util.ArrayList;

@SuppressWarnings({ "WeakerAccess", "unused" })
public abstract class EditorialContentSummary extends EditorialContent {
  // Null when built with the no-argument constructor until setSummary runs; the Parcel constructor
  // always creates a fresh list for readStringList to fill.
  private ArrayList<String> mSummary;

  public EditorialContentSummary() {
    super();
  }

  protected EditorialContentSummary(Parcel pc) {
    super(pc);
    mSummary = new ArrayList<>();
    pc.readStringList(mSummary);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeStringList(mSummary);
  }

  public ArrayList<String> getSummary() {
    // Returns the stored list itself, so a caller's changes alter this object's state.
    return mSummary;
  }

  public void setSummary(ArrayList<String> summary) {
    mSummary = summary;
  }
}
