/*
 * Rebuilds SearchArguments from a Parcel by reading, in order, a Story, an int story index, a
 * Page, an int page index, a list of category strings and an int for the full-screen flag. The
 * writer must use exactly this order.
 */
package com.torsano.ui.search

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

internal class SearchScopeCreator: Parcelable.Creator<SearchArguments> {
    
    override fun createFromParcel(source: Parcel): SearchArguments {
        return SearchArguments(
            story = parcelableCreator<Story>().createFromParcel(source),
            storyIndex = source.readInt(),
            page = parcelableCreator<Page>().createFromParcel(source),
            pageIndex = source.readInt(),
            categories = source.createStringArrayList()!!,
            isFullScreen = source.readInt() != 0
        )
    }
    
    override fun newArray(size: Int): Array<SearchArguments?> {
        return arrayOfNulls(size)
    }
    
}
