/*
 * Drives AudioFocusManager.updateVolume against a real ExoPlayer and GlobalMuteStateManager. The
 * player's volume is expected to be 0 or 1 according to the STORIES mute state alone. Each
 * setMuted call is followed by updateVolume, because the player volume changes only when
 * updateVolume runs.
 */
package com.torsano.ui.pager

import android.app.Application
import android.content.Context
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.domain.audio.AudioSource
import com.torsano.domain.audio.GlobalMuteStateManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioFocusManagerTest {

    @Test
    fun storiesPlayerVolumeFollowsTheStoriesMuteState() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Fixes the ringer mode so the result does not depend on the emulated device's default.
        audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
        val muteState = GlobalMuteStateManager()
        val manager = AudioFocusManager(context, muteState)
        val player = ExoPlayer.Builder(context).build()
        try {
            // Stories start muted.
            manager.updateVolume(player)
            assertEquals(0f, player.volume)

            // Unmuting the stories source alone takes the player from 0 to full volume, 1.
            muteState.setMuted(false, AudioSource.STORIES, isShared = false, remember = false)
            manager.updateVolume(player)
            assertEquals(1f, player.volume)

            // Muting the clips player leaves the stories player alone.
            muteState.setMuted(true, AudioSource.CLIPS, isShared = false, remember = false)
            // The CLIPS mute did not change the stories player: its volume is still 1.
            manager.updateVolume(player)
            assertEquals(1f, player.volume)

            muteState.setMuted(true, AudioSource.STORIES, isShared = false, remember = false)
            manager.updateVolume(player)
            assertEquals(0f, player.volume)
        } finally {
            // Releasing in finally frees the player even when an assertion fails.
            player.release()
        }
    }
}
