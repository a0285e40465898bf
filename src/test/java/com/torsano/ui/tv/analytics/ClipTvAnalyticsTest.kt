/*
 * Feeds page indices to ClipViewFlowCollector and checks what ClipTvAnalyticsService reports to
 * ClipAnalyticsManager. The manager is a proxy that records each trackClipOpened call. The first
 * page carries the feed's initial opened reason, and later pages are reported as SWIPE. Positions
 * are one-based, the last clip is flagged, and indices past the feed are ignored.
 */
package com.torsano.ui.tv.analytics

import android.app.Application
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

// Under Robolectric, so the service's main-thread scope has a main looper.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClipTvAnalyticsTest {

    /** (clip id, position, reason, isLastClip) of each clip the TV pager reported opened. */
    private val opened = mutableListOf<List<Any?>>()

    /**
     * Argument 0 is the clip, 1 its position, 2 the reason and 8 the isLastClip flag; every call
     * returns null.
     */
    private val manager = Proxy.newProxyInstance(
        ClipAnalyticsManager::class.java.classLoader, arrayOf(ClipAnalyticsManager::class.java)
    ) { _, method, args ->
        if (method.name == "trackClipOpened") opened += listOf((args[0] as ClipModel).id, args[1], args[2], args[8])
        null
    } as ClipAnalyticsManager

    /**
     * Only the id is read by the assertions; the other fields are filled with empty values.
     */
    private fun clip(id: String) = ClipModel(
        id = id, externalId = id, title = id, playcardUrl = "", url = "", isAd = false, isLive = false,
        categories = emptyList(), thumbnails = Thumbnails(), eyebrow = null,
    )

    private fun service() = ClipTvAnalyticsService(manager, ClipKey("clips"), "clips").apply {
        // The feed holds exactly a and b, so index 1 is the last clip and index 5 lies past the
        // end.
        clipFeed = ClipFeedModel("Clips", "", persistentListOf(clip("a"), clip("b")), false, false, null, 0, 2, true, false)
        // This reason applies to the first page opened; the next page is reported as SWIPE.
        initialOpenedReason = OpenedReason.CLIP_LIST_TAPPED
    }

    @Test
    fun theFirstPageOpensWithTheListTapAndLaterPagesAsSwipesOneBasedWithTheirViewTimerRunning() = runBlocking {
        val service = service()
        val collector = ClipViewFlowCollector(service)

        // Index 0 is reported as position 1 and index 1 as position 2.
        collector.emit(0)
        collector.emit(1)
        // A page past the end of the feed is neither reported nor counted.
        collector.emit(5)

        assertEquals(
            listOf(
                listOf("a", 1, OpenedReason.CLIP_LIST_TAPPED, false),
                listOf("b", 2, OpenedReason.SWIPE, true),
            ),
            opened,
        )
        // Two page changes are counted for the three emits, because index 5 is not counted.
        assertEquals(2, service.pageChangeCount)
        // The view timer of the last valid page, b, is still running after the ignored index.
        assertTrue(service.holderFor("b").isViewing)
    }
}
