/*
 * Turns each collected Player into the PlayerStatusStyle for the profile sheet and passes it
 * downstream. Late on-boarded players get a fixed warning style whose text is the translated
 * alreadyPlayedWarning with {MDID} filled in. All other players take the style that
 * getPlayerStatusStyle derives from their status and the store.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.framework.ui.profile.PlayerStatusStyle
import com.bradara.calmetra.uclfantasy.framework.ui.profile.getPlayerStatusStyle

import kotlinx.coroutines.flow.FlowCollector

class PlayerStatusStyleCollector<T>(
    private val collector: FlowCollector<PlayerStatusStyle>,
    private val model: PlayerProfileViewModel
) : FlowCollector<T> {

    override suspend fun emit(player: T) {
        // This is an unchecked cast, so any emitted value that is not a Player throws
        // ClassCastException.
        player as Player

        val playerStatusStyle: PlayerStatusStyle = if (player.isLateOnBoarded) {
            val constraints = model.store.constraints
            // Logged-in users see the view model's mdId. Otherwise the constraint matchday id is
            // used, and the placeholder is blanked when the constraints or their id are null.
            val matchDay = if(FantasyCalmeTraAuthManager.isLoggedIn()) {
                model.mdId.toString()
            } else {
                constraints?.matchdayId?.toString() ?: ""
            }
            PlayerStatusStyle(
                drawable = R.drawable.uclfantasy_ic_gaming_warning,
                value = model.store.getTranslation("alreadyPlayedWarning").replace(
                    oldValue = "{MDID}",
                    newValue = matchDay,
                    ignoreCase = false
                ),
                valueTextColor = R.color.uclfantasy_black,
                iconTintColor = R.color.uclfantasy_black,
                boxTintColor = R.color.uclfantasy_status_warning
            )
        } else {
            getPlayerStatusStyle(player.playerStatus, model.store)
        }

        collector.emit(playerStatusStyle)
    }
}
