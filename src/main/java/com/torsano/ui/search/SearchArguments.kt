/*
 * A Parcelable carrying the story, the page, their indices, a category list and a full-screen flag
 * into search. Reading it back goes through SearchScopeCreator.
 */
package com.torsano.ui.search

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

internal class SearchArguments(
    val story: Story,
    val storyIndex: Int,
    val page: Page,
    val pageIndex: Int,
    val categories: List<String>,
    val isFullScreen: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order: the story, its index, the page, its index, the
     * categories, and then the flag as 1 or 0. The reader must consume them in exactly that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        story.writeToParcel(out, flags)
        out.writeInt(storyIndex)
        page.writeToParcel(out, flags)
        out.writeInt(pageIndex)
        out.writeStringList(categories)
        out.writeInt(if (isFullScreen) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchArguments> = SearchScopeCreator()
    }
}
