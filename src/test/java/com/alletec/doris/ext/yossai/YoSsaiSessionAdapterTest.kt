/*
 * Hands a Media3 ad playback state and a velnodex ad break to the YO SSAI adapter and checks the
 * breaks stored in the player's advert session. The adapter is reached through the extension stub
 * and cast to its concrete type for updateAdBreaks, after the session has been attached to the
 * player. The player is released in finally, so a failing assertion does not leave it alive.
 */
package com.alletec.doris.ext.yossai

import android.app.Application
import com.alletec.doris.ExoDoris
import com.alletec.doris.common.ad.sdk.AdvertSessionManager
import com.alletec.doris.entity.AdType
import com.alletec.doris.entity.TracksPolicy
import com.alletec.doris.extension.AdvertExtension
import com.alletec.doris.extension.ad.BaseAdapter
import com.alletec.doris.internal.DorisSessionPolicy
import com.velnodex.admanagement.AdBreak
import com.velnodex.admanagement.Advert
import com.velnodex.admanagement.AnalyticParser
import com.velnodex.admanagement.LinearCreative
import es.lorretec.media3.common.AdPlaybackState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The server-side ad breaks of a velnodex session become the Doris session's breaks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YoSsaiSessionAdapterTest {

    private class SsaiExtension(doris: ExoDoris) : AdvertExtension(doris, null, AdType.YO_SSAI, null) {
        override fun createAdapter(): BaseAdapter = YoSsaiSessionAdapter(this)
        override fun onReset() {}
        override fun onResume() {}
    }

    /**
     * Builds an advert whose id carries the system_YO_ prefix and whose linear creative has the
     * given duration string and skip offset; the clips come back with the prefix gone from their
     * adId.
     */
    private fun advert(id: String, duration: String, skipOffset: String?): Advert {
        val creative = AnalyticParser.CreativeData().apply { this.duration = duration; this.skipOffset = skipOffset }
        return Advert(AnalyticParser.AdvertData().apply {
            this.id = "system_YO_$id"
            linearCreative = LinearCreative(creative, null, null, null)
        })
    }

    @Test
    fun eachAdGroupBecomesABreakWhoseClipsFollowEachOther() {
        val doris = ExoDoris(
            RuntimeEnvironment.getApplication(), false, "test", 5000, 0L, 10000L, 10000L, 1f, null, null, null,
            TracksPolicy(arrayListOf()), null
        )
        try {
            val extension = SsaiExtension(doris)
            doris.attachAdvertSession(DorisSessionPolicy(false, AdType.YO_SSAI), AdvertSessionManager(false, false))
            // One ad group at 30_000_000 µs holding ads of 15 s and 30 s, matching the durations
            // of the creatives below.
            val state = AdPlaybackState("ads", 30_000_000L).withAdCount(0, 2)
                .withAdDurationsUs(0, 15_000_000L, 30_000_000L)
            // The SDK break with id break-1, whose adverts are added in the order the clips are
            // expected to follow.
            val sdkBreak = AdBreak(30_000L, 45_000, "midroll", null, AdBreak.BreakType.LINEAR, "break-1", null)
            sdkBreak.adverts.add(advert("first", "00:00:15.000", "25%"))
            sdkBreak.adverts.add(advert("second", "00:00:30.000", null))

            (extension.adapter as YoSsaiSessionAdapter).updateAdBreaks("session-1", state, listOf(sdkBreak))

            val breaks = extension.sessionManager!!.session.getBreaks()
            assertEquals(1, breaks.size)
            assertEquals("break-1", breaks[0].breakId)
            assertEquals(30_000L, breaks[0].startTime)
            // The break lasts 15_000 + 30_000 = 45_000 ms.
            assertEquals(45_000L, breaks[0].duration)
            val clips = breaks[0].clips.toList()
            assertEquals(listOf("first", "second"), clips.map { it.adId })
            // Sequence numbers start at 1 and follow the order of the adverts.
            assertEquals(listOf(1, 2), clips.map { it.sequence })
            // Each clip's offset in its break (endTime) is where the clips before it end.
            assertEquals(listOf(0L to 15_000L, 15_000L to 30_000L), clips.map { it.endTime to it.duration })
            // 25 % of the 15 s creative; no skip offset gives -1.
            assertEquals(listOf(3_750L, -1L), clips.map { it.skipOffset })
        } finally {
            doris.release()
        }
    }
}
