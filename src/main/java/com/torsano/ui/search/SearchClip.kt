/*
 * Carries one search result clip across Parcel boundaries; writeToParcel lays out fields in a
 * fixed order that SearchClipCreator reads back step for step, so both must change together.
 */
package com.torsano.ui.search

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.entities.StorytellerCategory

class SearchClip(
  val clipId: String,
  val categories: List<StorytellerCategory>,
  val clipTitle: String,
  val position: Int,
  val collectionId: String,
  val category: StorytellerCategory?,
  val isOpened: Boolean,
  val isSeen: Boolean,
  val shareUrl: String?,
  val imageUrl: String?,
  val videoUrl: String?,
  val ctaUrl: String?
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SearchClip> = SearchClipCreator()
  }
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flag: Int
  ) {
    parcel.writeString(clipId)
    // The size prefix tells the reader how many categories follow; an empty list writes just 0.
    parcel.writeInt(categories.size)
    for (category in categories) {
      category.writeToParcel(parcel, flag)
    }
    parcel.writeString(clipTitle)
    parcel.writeInt(position)
    parcel.writeString(collectionId)
    // A presence flag of 0 or 1 precedes the optional category so the reader can tell null from an
    // encoded entry.
    if (category == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      category.writeToParcel(parcel, flag)
    }
    parcel.writeInt(if (isOpened) 1 else 0)
    parcel.writeInt(if (isSeen) 1 else 0)
    parcel.writeString(shareUrl)
    parcel.writeString(imageUrl)
    parcel.writeString(videoUrl)
    parcel.writeString(ctaUrl)
  }
}
