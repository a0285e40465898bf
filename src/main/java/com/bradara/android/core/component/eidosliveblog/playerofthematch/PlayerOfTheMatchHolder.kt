/*
 * Lets any holder expose an optional player-of-the-match entry, which is null when there is none.
 */
package com.bradara.android.core.component.eidosliveblog.playerofthematch

import com.bradara.feature.common.components.playerofthematch.model.PlayerOfTheMatchData

interface PlayerOfTheMatchHolder {
    val playerOfTheMatch: PlayerOfTheMatchData?
}
