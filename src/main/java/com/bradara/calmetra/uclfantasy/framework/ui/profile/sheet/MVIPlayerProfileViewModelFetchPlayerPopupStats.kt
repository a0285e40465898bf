/*
 * Loads the player's detail stats behind a loading flag, adds qualified or TBC phase fixtures and
 * derives overall stats. For a signed-in user, it also looks up the player's team in the cached
 * live scores and starts a live-scoring poll for the first phase that lists that team. On a
 * non-success result, only the loading flag changes.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import com.bradara.calmetra.uclfantasy.framework.ui.profile.phaselist.addQualifiedOrTBCPhaseFixtures
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal suspend fun MVIPlayerProfileViewModel.fetchPlayerPopupStats() {
    val config = store.config
    setState { it.copy(isLoading = true) }
    val statResult = withContext(Dispatchers.Default) {
        // Only the first emission of the flow is used.
        getPlayerInformation.invoke(extraPlayerId.toString()).first()
    }
    // The flag is cleared before the result is checked, so it resets on failure too.
    setState { it.copy(isLoading = false) }
    when (statResult) {
        is ResourceNew.Success -> {
            val fixtures = statResult.data?.fixtures.orEmpty()
            val playerDetailStats = statResult.data?.copy(
                fixtures = addQualifiedOrTBCPhaseFixtures(fixtures, config, currentState.player)
            )
            val overallStats = statResult.data?.getOverallStats()
            if (store.user != null) {
                // Suspends until a non-null player is emitted, then keeps its team id for a string
                // comparison.
                val playerId = getPlayer.invoke(extraPlayerId ?: "").first { it != null }?.tId
                val allScoresList = preferenceManager.getLivePlayerPoint().first()
                // Phase whose live score lines include the player's team
                val phaseId = allScoresList?.scores?.entries?.firstOrNull { fixture ->
                    fixture.value.scoreLine.firstOrNull { playerScoreLine ->
                        playerScoreLine.tId.toString() == playerId
                    } != null
                }?.key
                // The flag is reset first, so an earlier true does not survive when no phase
                // matches.
                isLiveScoringAvailable = false
                if (phaseId != null) {
                    isLiveScoringAvailable = true
                    startLivePlayerScoringPoll(phaseId.toString())
                }
            }
            setState {
                it.copy(
                    playerDetailStats = playerDetailStats,
                    overallStats = overallStats,
                )
            }
        }

        else -> {}
    }
}
