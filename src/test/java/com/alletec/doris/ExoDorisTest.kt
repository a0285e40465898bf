package com.alletec.doris

import android.app.Application
import com.alletec.doris.entity.DorisPlayerEvent
import com.alletec.doris.entity.Source
import com.alletec.doris.entity.TracksPolicy
import es.lorretec.media3.common.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExoDorisTest {

    private fun source(startPositionMs: Long) = Source(
        "clip", MediaItem.fromUri("file:///missing/clip.mp4"), null, null, null, null, null, -1, false, null, null,
        emptyList<Any>(), startPositionMs, false, null, null, null
    )

    private fun doris() = ExoDoris(
        RuntimeEnvironment.getApplication(), false, "test", 5000, 0L, 10000L, 10000L, 1f, null, null, null,
        TracksPolicy(arrayListOf()), null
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
            doris.playerOutputPlugin!!.updatePosition()

            val event = events.filterIsInstance<DorisPlayerEvent.PositionChanged>().last()
            assertNotEquals(doris.getDuration(), doris.getBufferedPosition())
            assertEquals(doris.getDuration(), event.durationMs)
            assertEquals(doris.getBufferedPosition(), event.bufferedMs)
        } finally {
            doris.release()
        }
    }
}
