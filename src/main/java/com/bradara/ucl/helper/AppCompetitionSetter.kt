/*
 * Switches the app's selected competition. The requested competition is looked up by code in the
 * remote-settings switcher list, or a fallback is taken by its id. Only when the result differs
 * from the current selection does the code end any Cast session, update the switcher's cached
 * value, save the code to the default shared preferences and emit it on the switcher's flow.
 */
package com.bradara.ucl.helper

import androidx.preference.PreferenceManager
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.configuration.CompetitionSwitcherCompetition
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.remotesettings.api.RSRepository
import javax.inject.Inject

class AppCompetitionSetter @Inject constructor(
    private val competitionSwitcher: CompetitionSwitcher,
    private val rsRepository: RSRepository,
    private val competitionFallbacks: ICompetitionFallbacks
) {

    /**
     * Lookup is by competitionCode, while the fallback and the change check use competitionId. A
     * code missing from the list whose fallback id equals the current selection therefore changes
     * nothing.
     */
    fun switchCompetition(competition: Competition) {
        val availableCompetitions = rsRepository.getCompetitionsByType(CoreContent.Type.COMPETITION_SWITCHER, null)
        val availableCompetition = availableCompetitions.firstOrNull { it.competitionCode == competition.competitionCode }
            ?: competitionFallbacks.getFallbackCompetition(competition.competitionId)

        if (competitionSwitcher.getSelectedCompetition().competitionId != availableCompetition.competitionId) {
            val castCompetition = CompetitionSwitcherCompetition(availableCompetition)
            // Cast playback is stopped and the session ended before the new selection is stored.
            // With a null castContext, both calls are skipped.
            competitionSwitcher.castContext?.sessionManager?.currentCastSession?.remoteMediaClient?.stop()
            competitionSwitcher.castContext?.sessionManager?.endCurrentSession(true)

            competitionSwitcher.cachedCompetition = castCompetition
            PreferenceManager.getDefaultSharedPreferences(competitionSwitcher.context).edit()
                .putString("PREF_SELECTED_COMPETITION_CODE", availableCompetition.competitionCode).apply()

            // tryEmit keeps this function non-suspending, and its Boolean result is not checked.
            competitionSwitcher.competitionFlow.tryEmit(availableCompetition)
        }
    }
}
