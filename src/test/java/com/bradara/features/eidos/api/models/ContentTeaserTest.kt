/*
 * Writes a ContentTeaser into an Android Parcel under Robolectric and reads it back through
 * parcelableCreator. It checks that id, title, image url, web reference, images, publication date
 * and duration come back equal.
 */
package com.bradara.features.eidos.api.models

import android.os.Parcel
import java.util.Date
import kotlinx.parcelize.parcelableCreator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentTeaserTest {

    @Test
    fun aTeaserComesBackFromAParcelWithItsIdTitleImagesDateAndDuration() {
        val teaser = ContentTeaser().apply {
            id = "v1"
            title = "Goal of the day"
            images = listOf(EidosImage(EidosImage.Size.WIDE, "https://img"))
            imageUrl = "https://img"
            publicationDate = Date(1_700_000_000_000L)
            duration = 125
            webReference = "https://web"
        }
        // Taken from the pool; it is recycled once the copy has been read.
        val parcel = Parcel.obtain()
        teaser.writeToParcel(parcel, 0)
        // Rewinds to the start before reading; otherwise the read would begin where writing ended.
        parcel.setDataPosition(0)
        val read = parcelableCreator<ContentTeaser>().createFromParcel(parcel)
        parcel.recycle()

        assertEquals(listOf("v1", "Goal of the day", "https://img", "https://web"), listOf(read.id, read.title, read.imageUrl, read.webReference))
        assertEquals(teaser.images, read.images)
        assertEquals(teaser.publicationDate, read.publicationDate)
        assertEquals(125, read.duration)
    }
}
