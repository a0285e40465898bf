/*
 * Composable side effect, keyed on the volume listener, that registers a receiver for volume and
 * ringer broadcasts on the activity. The registration is then handed to a disposable.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import android.app.Activity
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.torsano.cliprefactoring.domain.providers.TabHolder

/**
 * Registers a broadcast receiver for volume/ringer changes scoped to the composable lifecycle.
 */
internal class VolumeReceiverEffect(
    private val volumeListener: TabHolder,
    private val activity: Activity,
    private val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only volumeListener is the key. A new listener disposes the old effect and registers
        // again, but a changed activity alone does not restart it.
        DisposableEffect(volumeListener) {
            val filter = IntentFilter().apply {
                addAction("android.media.VOLUME_CHANGED_ACTION")
                addAction("android.media.RINGER_MODE_CHANGED")
            }
            val receiver = VolumeChangeReceiver(volumeListener)
            activity.registerReceiver(receiver, filter)
            // The disposable returned as the effect result receives the same activity and receiver
            // instance that were registered above.
            VolumeReceiverDisposable(activity, receiver)
        }
    }
}
