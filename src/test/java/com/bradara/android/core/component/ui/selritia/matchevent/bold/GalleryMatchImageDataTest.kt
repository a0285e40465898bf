/*
 * Checks GalleryMatchImageData.create, which builds a gallery from (id, image URL, caption)
 * triples and a second argument. Entries missing an id or an image are dropped, a null caption is
 * kept, and with no complete entry the result is null rather than an empty gallery.
 */
package com.bradara.android.core.component.ui.selritia.matchevent.bold

import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GalleryMatchImageDataTest {

    @Test
    fun create_keepsOnlyThePhotosWithAnIdAndAnImage() {
        // Passing null as the second argument leaves sponsorData null, as asserted below.
        val gallery = GalleryMatchImageData.create(
            arrayListOf(
                Triple("1", "https://img.example/1.jpg", "first"),
                Triple(null, "https://img.example/2.jpg", "no id"),
                Triple("3", null, "no image"),
                Triple("4", "https://img.example/4.jpg", null),
            ),
            null,
        )!!
        assertEquals(
            listOf(
                GalleryPhotoItem("1", "https://img.example/1.jpg", "first"),
                GalleryPhotoItem("4", "https://img.example/4.jpg", null),
            ),
            gallery.listPhotos,
        )
        assertNull(gallery.sponsorData)
    }

    @Test
    fun create_givesNoGalleryWithoutACompletePhoto() {
        // Both a list whose only photo lacks an id and an empty list give null.
        assertNull(GalleryMatchImageData.create(arrayListOf(Triple(null, "https://img.example/2.jpg", null)), null))
        assertNull(GalleryMatchImageData.create(arrayListOf(), null))
    }
}
