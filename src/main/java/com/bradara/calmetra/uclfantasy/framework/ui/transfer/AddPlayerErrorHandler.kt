/*
 * Turns a failed attempt to add a player into a warning on the transfer screen, or into nothing.
 * The error value picks the branch: TEAM_LIMIT builds its text from a translation and the player's
 * tName, and SKILL_LIMIT reads the view model's skill error map. Both show the warning on the
 * fragment's root view, offset by the fragment's inset.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import android.view.ViewGroup
import androidx.lifecycle.asFlow
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.AddPlayerError
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage
import kotlinx.coroutines.flow.firstOrNull

internal class AddPlayerErrorHandler(
    private val error: AddPlayerError,
    private val fragment: TransferTeamFragment,
    private val player: Player
) {

    suspend operator fun invoke() {
        when (error) {
            // These errors show no message here.
            AddPlayerError.ALREADY_EXIST, AddPlayerError.PLAYERS_LIMIT, AddPlayerError.OTHER -> Unit

            AddPlayerError.TEAM_LIMIT -> {
                // The player's tName is appended directly with no separator, so any spacing or
                // punctuation must come from the translated text.
                val message = fragment.store.getTranslation("team_constraint_exceed") + player.tName
                (fragment.binding.root as? ViewGroup)?.showMessage(
                    MessageData.warning(
                        message,
                        icon = R.drawable.uclfantasy_ic_exclamation
                    ),
                    fragment.inset
                )
                Unit
            }

            // The LiveData-backed flow never completes by itself, so if no non-empty map arrives
            // this suspends until the calling coroutine is cancelled. A map that has no entry for
            // the player's skill shows nothing.
            AddPlayerError.SKILL_LIMIT -> {
                // Waits for the first non-empty skill error map and looks up the player's skill
                fragment.viewModel.skillErrorMessage.asFlow().firstOrNull { it.isNotEmpty() }?.get(player.skill)
                    ?.let { (max: Int, position: String) ->
                        (fragment.binding.root as? ViewGroup)?.showMessage(
                            MessageData.warning(
                                position,
                                max,
                                R.drawable.uclfantasy_ic_exclamation
                            ),
                            fragment.inset
                        )
                        Unit
                    }
            }
        }
    }
}
