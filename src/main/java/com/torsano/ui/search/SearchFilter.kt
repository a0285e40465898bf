package com.torsano.ui.search

import android.os.Parcel
import android.os.Parcelable

/**
 * The search filters a user picks in SearchFiltersFragment: sort order, content type and date
 * posted. Parcelled by SearchInput, in the order writeToParcel writes.
 */
data class SearchFilter(
    val sortOrder: SortOrder = SortOrder.RELEVANCE,
    val contentType: ContentType = ContentType.All,
    val dateFilter: DateFilter = DateFilter.ALL,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sortOrder.name)
        parcel.writeString(contentType.name)
        parcel.writeString(dateFilter.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchFilter> = object : Parcelable.Creator<SearchFilter> {
            override fun createFromParcel(parcel: Parcel) = SearchFilter(
                SortOrder.valueOf(parcel.readString()!!),
                ContentType.valueOf(parcel.readString()!!),
                DateFilter.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int): Array<SearchFilter?> = arrayOfNulls(size)
        }
    }
}
