/*
 * Checks PlayerManager2's delayed retry on the main looper under virtual time.
 * startDelayedPlayback loads a URI only after a wait of about five seconds. A reloadMedia call
 * made during that wait takes over, and the pending retry never replaces it.
 */
package com.torsano.ui.player

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.getstoryteller.media3.common.Player
import com.getstoryteller.media3.datasource.DefaultHttpDataSource
import com.getstoryteller.media3.datasource.cache.CacheDataSource
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerManager2Test {

    /**
     * Returns the current item's URI as a string, or null while nothing is loaded.
     */
    private fun Player.uri() = currentMediaItem?.localConfiguration?.uri?.toString()

    @Test
    fun aRetryReloadsTheClipAfterItsWaitUnlessANewerLoadComesFirst() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = PlayerManager2(context, CacheDataSource.Factory(), DefaultHttpDataSource.Factory())
        val player = manager.createPlayer(Player.REPEAT_MODE_OFF, "clip", true)
        // The shadow main looper advances virtual time, so posted delays run without real waiting.
        val main = shadowOf(Looper.getMainLooper())
        try {
            manager.startDelayedPlayback(player, "file:///retry/clip.m3u8")
            // At 4.9 s nothing is loaded yet; by 5.1 s the clip is loaded. The wait therefore
            // falls between the two.
            main.idleFor(Duration.ofMillis(4_900))
            assertNull(player.uri())
            main.idleFor(Duration.ofMillis(200))
            assertEquals("file:///retry/clip.m3u8", player.uri())

            // A load asked for while the retry waits wins: the retry is dropped.
            manager.startDelayedPlayback(player, "file:///retry/again.m3u8")
            manager.reloadMedia(player, "file:///newer/clip.mp4", false)
            // Six seconds is past the retry's wait, so the dropped retry would have run by now if
            // it were still pending.
            main.idleFor(Duration.ofSeconds(6))
            assertEquals("file:///newer/clip.mp4", player.uri())
        } finally {
            player.release()
        }
    }
}
