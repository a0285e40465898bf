package com.torsano.ui.compose.components.cards.cardcontent

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.getstoryteller.media3.common.Player

/**
 * Pauses a card's video player as soon as its screen pauses, before the player view's next
 * update runs.
 */
internal class LifecycleObserver(private val player: Player) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        player.pause()
    }
}
