/*
 * Writes a SearchClip to a Parcel and reads it back through CREATOR, then compares every field.
 * The clip mixes set and null optional fields and includes a two-item category list. This checks
 * that the written fields and the read fields stay in the same order.
 */
package com.torsano.ui.search

import android.app.Application
import android.os.Parcel
import com.torsano.domain.entities.StorytellerCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchClipParcelTest {

    @Test
    fun aClipComesBackFromAParcelFieldByField() {
        val sport = StorytellerCategory(name = "Sport", externalId = "sport")
        val news = StorytellerCategory(name = "News", externalId = "news")
        // category, imageUrl and ctaUrl are null while their neighbours are set, so a misplaced
        // null would shift later fields.
        val clip = SearchClip(
            clipId = "c1", categories = listOf(sport, news), clipTitle = "Goal", position = 3,
            collectionId = "col", category = null, isOpened = true, isSeen = false,
            shareUrl = "https://share", imageUrl = null, videoUrl = "https://video", ctaUrl = null,
        )
        val parcel = Parcel.obtain()
        clip.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data, so it must be rewound before
        // reading.
        parcel.setDataPosition(0)
        val read = SearchClip.CREATOR.createFromParcel(parcel)
        // recycle returns the parcel to the pool once the clip has been read; read does not depend
        // on it afterwards.
        parcel.recycle()

        assertEquals(listOf("c1", "Goal", "col"), listOf(read.clipId, read.clipTitle, read.collectionId))
        // The categories compare equal in order, so both the list length and each item are
        // restored.
        assertEquals(listOf(sport, news), read.categories)
        assertEquals(3, read.position)
        assertNull(read.category)
        assertEquals(listOf(true, false), listOf(read.isOpened, read.isSeen))
        assertEquals(listOf("https://share", null, "https://video", null), listOf(read.shareUrl, read.imageUrl, read.videoUrl, read.ctaUrl))
    }
}
