/*
 * Feeds a hand-built Media3 timeline with one ad group to the IMA CSAI adapter and checks the
 * breaks that end up in the player's advert session. The extension stub only supplies the adapter
 * and does nothing on reset or resume. The session is attached to the player before the timeline
 * update, and the result is read back through the extension's session manager.
 */
package com.alletec.doris.ext.imacsai

import android.app.Application
import com.alletec.doris.ExoDoris
import com.alletec.doris.common.ad.sdk.AdvertSessionManager
import com.alletec.doris.entity.AdType
import com.alletec.doris.entity.TracksPolicy
import com.alletec.doris.extension.AdvertExtension
import com.alletec.doris.extension.ad.BaseAdapter
import com.alletec.doris.internal.DorisSessionPolicy
import es.lorretec.media3.common.AdPlaybackState
import es.lorretec.media3.common.Timeline
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImaCsaiSessionAdapterTest {

    private class CsaiExtension(doris: ExoDoris) : AdvertExtension(doris, null, AdType.IMA_CSAI, null) {
        override fun createAdapter(): BaseAdapter = ImaCsaiSessionAdapter(this)
        override fun onReset() {}
        override fun onResume() {}
    }

    /** One window, one period of 60 s whose only ad group, at 0, holds [adDurationsUs]. */
    private class AdTimeline(private val ads: AdPlaybackState) : Timeline() {
        override fun getWindowCount() = 1
        override fun getWindow(windowIndex: Int, window: Window, defaultPositionProjectionUs: Long): Window =
            window.apply { firstPeriodIndex = 0; lastPeriodIndex = 0 }
        override fun getPeriodCount() = 1
        /**
         * One period lasting 60_000_000 µs at position 0 in window 0, carrying the given ad
         * playback state.
         */
        override fun getPeriod(periodIndex: Int, period: Period, setIds: Boolean): Period =
            period.set(null, null, 0, 60_000_000L, 0L, ads, false)
        override fun getIndexOfPeriod(uid: Any) = 0
        override fun getUidOfPeriod(periodIndex: Int): Any = 0
    }

    @Test
    fun clipsOfABreakFollowEachOtherAndSkipTheOneWithoutDuration() {
        val doris = ExoDoris(
            RuntimeEnvironment.getApplication(), false, "test", 5000, 0L, 10000L, 10000L, 1f, null, null, null,
            TracksPolicy(arrayListOf()), null
        )
        // The player is released in finally so a failing assertion does not leave it alive.
        try {
            val extension = CsaiExtension(doris)
            doris.attachAdvertSession(DorisSessionPolicy(false, AdType.IMA_CSAI), AdvertSessionManager(false, false))
            // A single ad group at 0 µs with three ads of 15 s, 0 and 30 s; the break totals
            // (15_000_000 + 0 + 30_000_000) / 1000 = 45_000 ms, and the ad with no duration yields
            // no clip.
            val ads = AdPlaybackState("ads", 0L).withAdCount(0, 3).withAdDurationsUs(0, 15_000_000L, 0L, 30_000_000L)

            extension.adapter.updateTimeline(AdTimeline(ads))

            // The non-null assertion relies on the advert session attached above.
            val breaks = extension.sessionManager!!.session.getBreaks()
            assertEquals(1, breaks.size)
            assertEquals(45_000L, breaks[0].duration)
            // each clip's offset in its break is where the clips before it end; the empty one leaves no gap
            assertEquals(listOf(0L to 15_000L, 15_000L to 30_000L), breaks[0].clips.map { it.endTime to it.duration })
        } finally {
            doris.release()
        }
    }
}
