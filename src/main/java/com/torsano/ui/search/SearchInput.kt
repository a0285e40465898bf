package com.torsano.ui.search

import android.os.Parcel
import android.os.Parcelable

data class SearchInput(
    val searchQuery: String,
    val filterSettings: SearchFilter,
    val isCategoryDetails: Boolean
) : Parcelable {

    /**
     * Whether the clip player may offer search on top of this input: only when it holds no query,
     * as the story pager hides search while a search query is active (StoryFragment.isSearchAvailable).
     */
    val isSearchAvailable: Boolean
        get() = searchQuery.isEmpty()

    companion object {
        @JvmField
        val EMPTY = SearchInput(
            searchQuery = "",
            filterSettings = SearchFilter(),
            isCategoryDetails = false
        )

        /**
         * JvmField makes CREATOR a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SearchInput> = SearchInputCreator()
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flag: Int
    ) {
        // Write order must match the read order in SearchInputCreator.
        parcel.writeString(searchQuery)
        filterSettings.writeToParcel(parcel, flag)
        parcel.writeInt(if (isCategoryDetails) 1 else 0)
    }
}
