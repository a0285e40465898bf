/*
 * Exercises ExoDoris under Robolectric: ExoDorisBuilder builds and releases a player with no
 * tracks policy, a resume position set before loading is applied to a source whose own start is
 * -1, the position event puts duration and buffered position in their matching fields, and
 * playNext hands the resolved next item to the queue service. Every test that makes a player
 * releases it in a finally block, so a failed assertion does not leave it running. The doris
 * helper fills the other constructor arguments with the same fixed values for every test.
 */
package com.alletec.doris

import android.app.Application
import android.os.Looper
import com.alletec.doris.entity.DorisPlayerEvent
import com.alletec.doris.entity.Queue
import com.alletec.doris.entity.Source
import com.alletec.doris.entity.TracksPolicy
import com.alletec.doris.service.QueueService
import com.alletec.doris.service.ServiceContainer
import com.alletec.doris.sourceresolver.ResolvableSource
import com.alletec.doris.sourceresolver.SourceResolver
import com.alletec.doris.sourceresolver.data.ContentData
import com.alletec.doris.sourceresolver.data.ContentMetadata
import es.lorretec.media3.common.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExoDorisTest {

    /**
     * Only the start position varies; the tests pass -1 for a source that brings no position of
     * its own.
     */
    private fun source(startPositionMs: Long) = Source(
        "clip", MediaItem.fromUri("file:///missing/clip.mp4"), null, null, null, null, null, -1, false, null, null,
        emptyList<Any>(), startPositionMs, false, null, null, null
    )

    /**
     * serviceContainer defaults to null; only the queue test passes one, with its own queue
     * service and resolver.
     */
    private fun doris(serviceContainer: ServiceContainer? = null) = ExoDoris(
        RuntimeEnvironment.getApplication(), false, "test", 5000, 0L, 10000L, 10000L, 1f, null, null, null,
        TracksPolicy(arrayListOf()), serviceContainer
    )

    @Test
    fun builderWithoutTracksPolicyBuildsAPlayer() {
        // the audio service builds its player with no policy set
        ExoDorisBuilder(RuntimeEnvironment.getApplication()).build().release()
    }

    @Test
    fun resumePositionSetBeforeLoadingIsKeptForASourceWithoutOne() {
        val doris = doris()
        try {
            // Set before loadSource, so the assert below shows that loading a source with -1 does
            // not replace it.
            doris.setResumePosition(42000L)
            doris.loadSource(source(-1L))
            // the player seeks there once preparing starts
            assertEquals(42000L, doris.exoPlayer.currentPosition)
        } finally {
            doris.release()
        }
    }

    @Test
    fun positionEventCarriesDurationAndBufferedPositionInTheirPlaces() {
        val doris = doris()
        try {
            val events = ArrayList<DorisPlayerEvent>()
            doris.setOutput(object : DorisPlayerOutput {
                override fun onPlayerEvent(event: DorisPlayerEvent) {
                    events.add(event)
                }
            })
            doris.setResumePosition(42000L)
            doris.loadSource(source(-1L))
            // Asks the output plugin for a position update directly, so the PositionChanged event
            // read below exists; the !! throws if the plugin is null.
            doris.playerOutputPlugin!!.updatePosition()

            val event = events.filterIsInstance<DorisPlayerEvent.PositionChanged>().last()
            // This check makes the test meaningful: if the two values were equal, swapped fields
            // in the event would go unnoticed.
            assertNotEquals(doris.getDuration(), doris.getBufferedPosition())
            assertEquals(doris.getDuration(), event.durationMs)
            assertEquals(doris.getBufferedPosition(), event.bufferedMs)
        } finally {
            doris.release()
        }
    }

    @Test
    fun theNextVideoIsLoadedAndTheQueueMovesOnToIt() {
        val next = ResolvableSource("next", false, 0L, null, null)
        val loaded = ArrayList<Pair<ResolvableSource, ContentData>>()
        // Everything but getNext, getQueue and load falls through to QueueService.EMPTY; load
        // records each call so the test can see what the queue was given.
        val queue = object : QueueService by QueueService.EMPTY {
            override fun getNext(): ResolvableSource = next
            override fun getQueue(): Queue = Queue.DEFAULT
            override fun load(resolvableSource: ResolvableSource, currentContentData: ContentData) {
                loaded.add(resolvableSource to currentContentData)
            }
        }
        val content = ContentData(ContentMetadata.Builder().apply { id = "next" }.build(), source(-1L))
        // Answers any source at once with the prepared content.
        val resolver = object : SourceResolver {
            override fun resolve(source: ResolvableSource, callback: SourceResolver.Result) = callback.onContent(content)
        }
        val doris = doris(ServiceContainer.Builder().apply {
            queueService = queue
            sourceResolver = resolver
        }.build())
        try {
            doris.playNext()
            // resolution runs on the IO scheduler and hands back to the main thread
            val until = System.currentTimeMillis() + 10000L
            while (loaded.isEmpty() && System.currentTimeMillis() < until) {
                Thread.sleep(10L)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // the queue loads what follows the new video, so the one after it can play next
            assertEquals(listOf(next to content), loaded)
        } finally {
            doris.release()
        }
    }
}
