/*
 * Copies each pair (first: player actions visible, second: landscape) into the layout manager,
 * then re-runs its layout with the stored flag.
 */
package com.torsano.ui.pager

import kotlin.Pair

internal class PairFlagCollector(private val controller: PlayerActionLayoutManager, private val flag: Boolean,
                                 private val onResult: StateUpdateFactory) {
  suspend operator fun invoke(pair: Pair<Boolean, Boolean>) {
    controller.playerActionsVisible = pair.first
    controller.isLandscape = pair.second
    controller.updateLayout(flag, onResult)
  }
}
