/*
 * Stores a possibly null player-of-the-match entry fixed at construction; its companion object is
 * empty.
 */
package com.bradara.android.core.component.eidosliveblog.playerofthematch

import com.bradara.feature.common.components.playerofthematch.model.PlayerOfTheMatchData

class PlayerOfTheMatchHolderImpl(
    override val playerOfTheMatch: PlayerOfTheMatchData?
): PlayerOfTheMatchHolder {
    companion object {}
}
