/*
 * Decodes a three-cue thumbnail WebVTT whose cues point at regions of two sprite images, then
 * attaches sprite bitmaps one at a time. Each bitmap fills only the cues that name its sprite,
 * cropped to their xywh region, and the info reports ready only once every sprite has arrived.
 */
package com.alletec.doris.internal.preview

import android.app.Application
import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VttThumbnailsTest {

    private val vtt = """
        WEBVTT

        00:00:00.000 --> 00:00:05.000
        sprite-a.jpg#xywh=0,0,160,90

        00:00:05.000 --> 00:00:10.000
        sprite-a.jpg#xywh=160,0,160,90

        00:00:10.000 --> 00:00:15.000
        sprite-b.jpg#xywh=0,90,160,90
    """.trimIndent()

    @Test
    fun eachSpriteFillsItsOwnCuesAndTheTrackIsReadyOnlyWhenAllAre() {
        val info = VttThumbnailLoader.ThumbnailInfo(VttThumbnailDecoder().decode(vtt.toByteArray()))
        @Suppress("UNCHECKED_CAST")
        val cues = info.cues as List<VttThumbnailCueInfo>
        // Cue start times come out in microseconds: 00:00:05.000 becomes 5_000_000.
        assertEquals(listOf(0L, 5_000_000L, 10_000_000L), cues.map { it.startTimeUs })

        info.attachBitmap("sprite-a.jpg", Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888))
        // The second cue is cut from the 320 by 180 sprite at x 160, y 0 into its 160 by 90
        // region.
        assertEquals(160, cues[1].bitmap!!.width)
        assertEquals(90, cues[1].bitmap!!.height)
        assertNull(cues[2].bitmap)
        assertFalse(info.ready)

        info.attachBitmap("sprite-b.jpg", Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888))
        assertTrue(info.ready)
    }
}
