/*
 * Feeds headset broadcasts to PlayerLifecycleHolder's receiver and checks how the player and the
 * shared pause reason change. Plugging in does nothing. Unplugging pauses the player, marks the
 * holder paused and writes HEADPHONES_UNPLUGGED into the reason state. A later noisy broadcast
 * then leaves the reason alone while the holder stays paused.
 */
package com.torsano.ui.player

import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.presentation.clip.single.PauseOnReasonHandler
import com.torsano.cliprefactoring.presentation.clip.utils.ClipPlaybackReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerStateHolderTest {

    @Test
    fun unpluggingHeadphonesPausesTheClipOnceAndPluggingInResumesNothing() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val player = ExoPlayer.Builder(context).build()
        try {
            // The PauseOnReasonHandler writes the pause cause into this state; the test both reads
            // and overwrites it.
            val reason = mutableStateOf(ClipPlaybackReason.NONE)
            val holder = PlayerLifecycleHolder(context, PauseOnReasonHandler(player, reason))
            player.playWhenReady = true

            // An ACTION_HEADSET_PLUG state of 1 means a headset was connected: playback continues
            // and the reason stays NONE.
            holder.handler.onReceive(context, Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1))
            assertTrue(player.playWhenReady)
            assertEquals(ClipPlaybackReason.NONE, reason.value)

            // A state of 0 means the headset was removed, which pauses the clip.
            holder.handler.onReceive(context, Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0))
            assertFalse(player.playWhenReady)
            assertTrue(holder.paused)
            assertEquals(ClipPlaybackReason.HEADPHONES_UNPLUGGED, reason.value)

            // Already paused for this clip: the noisy broadcast that follows changes nothing.
            reason.value = ClipPlaybackReason.USER_INTERACTION
            holder.handler.onReceive(context, Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
            assertEquals(ClipPlaybackReason.USER_INTERACTION, reason.value)
        } finally {
            player.release()
        }
    }
}
