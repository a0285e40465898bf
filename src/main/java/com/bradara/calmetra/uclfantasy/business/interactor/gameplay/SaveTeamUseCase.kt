/*
 * Validates a 15-player squad and submits it as a new team. invoke runs on the IO dispatcher and
 * checks the squad in order: against the local player store, then its size, its bench positions
 * and its captain. It then reads config and constraints from Store and the user from
 * PreferenceManager, and any missing piece ends in a Failure. Only after all of that does it build
 * a UserTeamModel and turn the repository's createTeam response into a SaveTeamResult.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.calmetra.uclfantasy.business.domain.composition.findFormationId
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamModel
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.interactor.GetLocalPlayers
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.ui.common.firstOrNullNonLoading
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class SaveTeamUseCase @Inject constructor(
    private val gameplayRepository: GameplayRepository,
    private val store: Store,
    private val preferenceManager: PreferenceManager,
    private val getLocalPlayers: GetLocalPlayers
) {

    // Valid when exactly 11 players are starters (0) and the other positions are exactly 1 to 4
    private fun isPlayerPositionValid(list: List<Int>): Boolean {
        val outFieldPlayerCount = list.count { it == 0 }
        val benchPositions = list.toMutableSet()
        benchPositions.remove(0)
        // Example: eleven 0s plus 1, 2, 3, 4 passes. Eleven 0s plus 1, 2, 3, 3 leaves a set of
        // size 3 and fails, as does any list containing a value such as 5.
        val hasValidPosition = benchPositions.size == 4 && benchPositions.all { it in 1..4 }
        return hasValidPosition && outFieldPlayerCount == 11
    }

    suspend operator fun invoke(players: List<Player>, teamName: String): SaveTeamResult = withContext(Dispatchers.IO) {

        val isValidInSeasonPlayers = withContext(Dispatchers.IO) {
            // Passes only when looking up the given ids locally yields exactly 15 players. This
            // runs before the size check, so a short or unknown squad gets the reset message
            // first.
            getLocalPlayers(ids = players.map { it.id }).firstOrNull()?.size == 15
        }

        if (!isValidInSeasonPlayers) {
            SaveTeamResult.Failure("Something went wrong, please try resetting your team")
        } else if (players.size != 15) {
            SaveTeamResult.Failure("There should be 15 players in the team")
        } else if (!isPlayerPositionValid(players.map { it.benchPosition })) {
            SaveTeamResult.Failure("Bench positions are not valid, please try resetting your team")
        } else {
            // Takes the first player flagged 1, and any further flagged players are not rejected
            // here.
            val captain = players.firstOrNull { it.isCaptain == 1 }
            if (captain == null) {
                SaveTeamResult.Failure("Please select a captain")
            } else {
                val listPlayer = players.map { it.id }
                // Each elvis return ends the whole withContext block with a Failure. So no request
                // is sent unless config, constraints, a stored user and a formation id are all
                // present.
                val config = store.config ?: return@withContext SaveTeamResult.Failure("Config cannot be null")
                val constraints = store.constraints ?: return@withContext SaveTeamResult.Failure("Constraint cannot be null")
                val user = preferenceManager.user.firstOrNull() ?: return@withContext SaveTeamResult.Failure("Fantasy user not logged in")
                val formationCompId = (config.maxFormationCompId ?: return@withContext SaveTeamResult.Failure("Formation cannot be null"))

                // Missing constraint ids and an unparsable favourite team id fall back to 0, and a
                // missing Android platform id falls back to 3.
                val userTeamModel = UserTeamModel(
                    boosterId = 0,
                    captainId = captain.id,
                    favTeamId = user.favTeamId.toIntOrNull() ?: 0,
                    gamedayId = constraints.gamedayId ?: 0,
                    gdCompId = formationCompId,
                    inBench = players.map { it.benchPosition },
                    inPlayers = listPlayer,
                    isWildCard = 0,
                    lang = FantasyCalmeTraConstant.languageCode,
                    matchdayId = constraints.matchdayId ?: 0,
                    mdCompId = players.findFormationId(),
                    optType = 1,
                    phaseId = constraints.phaseId ?: 0,
                    platformId = (config.platformIdAndroid ?: 3),
                    teamName = teamName
                )
                val resource = gameplayRepository.createTeam(userTeamModel).firstOrNullNonLoading()
                if (resource is Resource.Success) {
                    SaveTeamResult.Success(resource.message ?: "")
                } else {
                    // A null resource, or an error without a message, yields a Failure with an
                    // empty message.
                    SaveTeamResult.Failure(resource?.error?.message ?: "")
                }
            }
        }
    }

    sealed class SaveTeamResult {
        data class Success(val message: String) : SaveTeamResult()
        data class Failure(val message: String) : SaveTeamResult()
    }
}
