/*
 * Compose disposable-effect body that starts a clip. It restarts the delayed show job, reloads the
 * player with the clip's url and live flag, and registers the holder's handler for headset-plug
 * and becoming-noisy broadcasts. The returned ClipPlayerDisposable undoes that registration and
 * disposes the player. Each run of the effect is therefore paired with exactly one teardown.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import kotlinx.coroutines.Job
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.ui.player.PlayerController
import com.torsano.ui.player.PlayerLifecycleHolder
import kotlinx.coroutines.CoroutineScope

internal class ClipPlayerEffect(
    private val controller: PlayerController,
    private val exoPlayer: ExoPlayer,
    private val clip: ClipModel,
    private val receiver: PlayerLifecycleHolder,
    private val scope: CoroutineScope,
    private val isPlaying: MutableState<Job?>,
    private val isLoading: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        restartDelayedShow(scope, isPlaying, isLoading)
        controller.reloadMedia(exoPlayer, clip.url, clip.isLive)

        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG)
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        // The receiver is registered on the holder's context, and the unregister in
        // ClipPlayerDisposable uses that same context and handler. Both must therefore come from
        // the same holder instance.
        receiver.context.registerReceiver(receiver.handler, intentFilter)

        return ClipPlayerDisposable(
            receiver = receiver,
            controller = controller,
            clip = clip,
            exoPlayer = exoPlayer
        )
    }
}
