/*
 * Recreates a SearchInput from a Parcel, reading query, filter and flag in the order
 * SearchInput.writeToParcel writes them; a null query throws.
 */
package com.torsano.ui.search

import android.os.Parcel
import android.os.Parcelable

class SearchInputCreator : Parcelable.Creator<SearchInput> {
  override fun createFromParcel(parcel: Parcel): SearchInput {
    return SearchInput(
      parcel.readString()!!,
       SearchFilter.CREATOR.createFromParcel(parcel),
       parcel.readInt() != 0
    )
  }

  override fun newArray(size: Int): Array<SearchInput?> = arrayOfNulls(size)
}
