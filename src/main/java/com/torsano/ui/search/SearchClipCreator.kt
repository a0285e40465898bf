/*
 * Rebuilds a SearchClip from a Parcel by reading values in exactly the order
 * SearchClip.writeToParcel wrote them, including the category count and the presence flag.
 */
package com.torsano.ui.search

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.torsano.domain.entities.StorytellerCategory

class SearchClipCreator : Parcelable.Creator<SearchClip> {
  override fun createFromParcel(parcel: Parcel): SearchClip {
    // clipId, clipTitle and collectionId are asserted non-null, so a parcel holding null for any
    // of them throws NullPointerException.
    return SearchClip(
      clipId = parcel.readString()!!,
      categories = parcel.readInt().let { size ->
        ArrayList<StorytellerCategory>(size).apply {
          // Reads as many categories as the size prefix says; a size of 0 yields an empty list.
          repeat(size) {
            add(parcelableCreator<StorytellerCategory>().createFromParcel(parcel))
          }
        }
      },
      clipTitle = parcel.readString()!!,
      position = parcel.readInt(),
      collectionId = parcel.readString()!!,
      category = if (parcel.readInt() == 0) null else parcelableCreator<StorytellerCategory>().createFromParcel(parcel),
      isOpened = parcel.readInt() != 0,
      isSeen = parcel.readInt() != 0,
      shareUrl = parcel.readString(),
      imageUrl = parcel.readString(),
      videoUrl = parcel.readString(),
      ctaUrl = parcel.readString()
    )
  }

  override fun newArray(size: Int): Array<SearchClip?> = arrayOfNulls(size)
}
