package com.torsano.ui.player

import android.content.Context
import com.torsano.cliprefactoring.presentation.clip.single.PauseOnReasonHandler

/**
 * Holds the paused flag of a player view together with a [PlayerStateHolder] bound to this holder.
 */
internal class PlayerLifecycleHolder(
    val context: Context,
    val onPause: PauseOnReasonHandler
) {
    /**
     * Built once per holder and given this holder itself.
     */
    val handler = PlayerStateHolder(this)

    /**
     * Starts unpaused.
     */
    var paused = false
}
