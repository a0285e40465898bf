/*
 * Builds a video content item in which only the media's width and height strings vary, then checks
 * the AspectRatio it reports.
 */
package com.bradara.features.eidos.api.models

import com.bradara.android.core.component.ui.AspectRatio
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

/** A content item's media: its aspect ratio from the media's width and height. */
class ContentDataTest {

    @Test
    fun widthAndHeightAreComparedAsNumbersForTheAspectRatio() {
        // Compared as text, "1280" sorts before "720" and would read as portrait; compared as
        // numbers, 1280 > 720 gives wide screen.
        assertEquals(AspectRatio.WIDE_SCREEN, contentSized(width = "1280", height = "720").aspectRatio)
        assertEquals(AspectRatio.PORTRAIT, contentSized(width = "720", height = "1280").aspectRatio)
    }

    /**
     * Every other field gets a fixed or null value, so width and height alone decide the result.
     */
    private fun contentSized(width: String, height: String) = ContentData(
        id = "1",
        sys = ContentSys(ContentType.VIDEO),
        attributes = ContentDataAttributes(
            publicationDate = Date(0),
            main = MainAttributes(null, null, null, null, null, null, null),
            webReference = null,
            language = null,
            mediaInfo = MediaInfoAttributes(duration = null, credit = "", mediaUrl = null, width = width, height = height),
            footballEntities = null,
            sponsors = null,
            hideFromApp = null,
        ),
        files = Files(null),
        _title = "T",
        summary = null,
        description = "",
    )
}
