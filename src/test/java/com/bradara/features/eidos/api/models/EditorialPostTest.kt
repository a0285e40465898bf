/*
 * Checks EditorialPost and its JSON adapter. The adapter is set up with an RFC 3339 date adapter
 * and a media type adapter that reads unknown names as null. The tests cover how keys such as
 * MediaTypeId, Id and Title map onto type, contentId and _title, and how validity depends on the
 * media type and the fields that type needs. They also cover which posts count as highlights and
 * how a post's source date survives a write and read.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** An editorial post: its media type read by name, which posts are valid, which are highlights. */
class EditorialPostTest {

    /**
     * Unknown MediaTypeId names become null instead of failing, and nullSafe also accepts a JSON
     * null.
     */
    private val adapter = EditorialPostJsonAdapter(
        Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .add(MediaType::class.java, EnumJsonAdapter.create(MediaType::class.java).withUnknownFallback(null).nullSafe())
            .build()
    )

    @Test
    fun mediaTypeIsReadByNameAndUnknownAsNull() {
        // The capitalised Id key fills contentId while the lowercase id key fills id; the two are
        // separate fields.
        val post = adapter.fromJson("""{"MediaTypeId":"VIDEO","Id":"7","Title":"T","id":"p1"}""")!!
        assertEquals(MediaType.VIDEO, post.type)
        assertEquals("7", post.contentId)
        assertEquals("T", post._title)
        assertEquals("p1", post.id)
        // PODCAST is no MediaType name, so type comes back null rather than raising an error.
        assertNull(adapter.fromJson("""{"MediaTypeId":"PODCAST"}""")!!.type)
    }

    @Test
    fun validityFollowsTheMediaType() {
        // An article with content id and image fields set, but no title or web reference.
        val base = EditorialPost(type = MediaType.ARTICLE, contentId = "1", imageBasePath = "b", imageId = "i")
        // An article needs both a title and a web reference; either one alone is not enough.
        assertFalse(base.copy(_title = "T").isValid())
        assertTrue(base.copy(_title = "T", webReference = "https://x").isValid())
        assertFalse(base.copy(webReference = "https://x").isValid())
        // A video is valid without a title or a web reference.
        assertTrue(base.copy(type = MediaType.VIDEO).isValid())
        // With no type, a post is invalid even when the article fields are all set.
        assertFalse(base.copy(type = null, _title = "T", webReference = "https://x").isValid())
        // An empty image id makes even a video invalid.
        assertFalse(base.copy(type = MediaType.VIDEO, imageId = "").isValid())
    }

    @Test
    fun onlyVideosOfAHighlightsSubTypeAreHighlights() {
        // "Medium Highlights" counts as a highlights subtype and "Interview" does not. An article
        // whose subtype is Highlights is not a highlight.
        assertTrue(EditorialPost(type = MediaType.VIDEO, subType = "Medium Highlights").isHighlight)
        assertFalse(EditorialPost(type = MediaType.VIDEO, subType = "Interview").isHighlight)
        assertFalse(EditorialPost(type = MediaType.ARTICLE, subType = "Highlights").isHighlight)
    }

    @Test
    fun aPostIsWrittenWithItsOwnSourceDateWhateverTheFormatOfItsDateString() {
        // The date string is in day/month form, not RFC 3339, and is kept as a plain string.
        // sourcePublicationDate is a separate Date set after construction.
        val post = EditorialPost(type = MediaType.ARTICLE, contentId = "1", date = "01/05/2024")
        post.sourcePublicationDate = Date(0)

        val readBack = adapter.fromJson(adapter.toJson(post))!!

        assertEquals("01/05/2024", readBack.date)
        assertEquals(Date(0), readBack.sourcePublicationDate)
    }
}
