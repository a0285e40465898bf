/*
 * Tests AdvertSessionManager's VOD timeline arithmetic, how a break update replaces the session's
 * breaks, and the order of listener callbacks. adBreak makes a break that holds one clip spanning
 * the whole break. The expected strings show break uids and clip keys built from the start time
 * ("10000") and the start-end range ("10000-40000"), not from the ids that the helpers pass.
 */
package com.alletec.doris.common.ad.sdk

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdvertSessionManagerTest {

    private fun clip(start: Long, end: Long) =
        AdvertBreakClip("ad$start", 1, start, end, end - start, -1L, null, null, null)

    private fun adBreak(start: Long, duration: Long) =
        AdvertBreak("b$start", start, duration, null, arrayOf(clip(start, start + duration)))

    @Test
    fun vodTimelineSkipsBreakDurations() {
        val manager = AdvertSessionManager(false, false)
        manager.updateBreaks(null, null, arrayOf(adBreak(10000, 30000), adBreak(60000, 20000)))
        val session = manager.session

        // Break starts are timeline positions. Content 20000 lies past the first break (at 10000,
        // 30000 long) but before the second, which starts at timeline 60000, that is content
        // 30000. So only the first break's duration is added: 20000 + 30000 = 50000.
        assertEquals(50000L, session.toTimelinePosition(20000))
        assertEquals(20000L, session.toContentPosition(50000))
        // inside a break: the break's start in content time
        assertEquals(10000L, session.toContentPosition(25000))
        // Past both breaks (the second ends at timeline 80000), so both durations come off: 90000
        // - 30000 - 20000 = 40000.
        assertEquals(40000L, session.toContentPosition(90000))
    }

    @Test
    fun breaksLeftOutOfAnUpdateAreDroppedFromTheSession() {
        val manager = AdvertSessionManager(false, false)
        manager.updateBreaks(null, null, arrayOf(adBreak(0, 10000), adBreak(30000, 10000), adBreak(60000, 10000)))
        // This update keeps the break at 0, leaves out those at 30000 and 60000 and adds one at
        // 10000; the session must end up with exactly the breaks of the latest update.
        manager.updateBreaks(null, null, arrayOf(adBreak(0, 10000), adBreak(10000, 5000)))

        assertEquals(listOf(0L, 10000L), manager.session.breaks.map { it.startTime })
    }

    @Test
    fun activatingAClipTellsListenersBreakThenAdvertAndEndsInReverse() {
        val manager = AdvertSessionManager(false, false)
        val calls = mutableListOf<String>()
        manager.addEventListener(object : AdvertSessionManager.EventListener {
            override fun onBreakStart(breakUid: String, session: AdvertSession) { calls += "breakStart $breakUid" }
            override fun onBreakEnd(breakUid: String, session: AdvertSession) { calls += "breakEnd $breakUid" }
            override fun onAdvertStart(info: AdvertSession.AdvertInfo, session: AdvertSession) { calls += "adStart ${info.clip.key}" }
            override fun onAdvertEnd(info: AdvertSession.AdvertInfo, session: AdvertSession) { calls += "adEnd ${info.clip.key}" }
        })
        val breaks = arrayOf(adBreak(10000, 30000))
        manager.updateBreaks(null, null, breaks)
        manager.updateAdPosition(0, 10000, 0)
        manager.updateBreaks(null, null, breaks)
        // The calls are checked only after the main looper is drained, so callbacks posted there
        // are counted too.
        shadowOf(Looper.getMainLooper()).idle()

        // Each event fires once: start events go break then advert, and end events go advert then
        // break.
        assertEquals(
            listOf("breakStart 10000", "adStart 10000-40000", "adEnd 10000-40000", "breakEnd 10000"),
            calls
        )
    }
}
