package com.torsano.ui.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import com.torsano.cliprefactoring.presentation.clip.utils.ClipPlaybackReason

/**
 * The clip player's headphone receiver (registered for ACTION_HEADSET_PLUG and
 * ACTION_AUDIO_BECOMING_NOISY while the clip is shown): when the audio would move to the
 * speaker, the clip pauses once with the HEADPHONES_UNPLUGGED reason. Plugging headphones in
 * resumes nothing. The sticky headset state that registering delivers is not a change.
 */
internal class PlayerStateHolder(private val holder: PlayerLifecycleHolder) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (isInitialStickyBroadcast) return
        val unplugged = when (intent.action) {
            AudioManager.ACTION_AUDIO_BECOMING_NOISY -> true
            Intent.ACTION_HEADSET_PLUG -> intent.getIntExtra("state", -1) == 0
            else -> false
        }
        if (unplugged && !holder.paused) {
            holder.paused = true
            holder.onPause(ClipPlaybackReason.HEADPHONES_UNPLUGGED)
        }
    }
}
