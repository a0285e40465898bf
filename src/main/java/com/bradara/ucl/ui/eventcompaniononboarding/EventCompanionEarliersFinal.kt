package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.android.core.rest.match.MatchWrapperRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.eventcompanion.utils.EventCompanionMapper
import com.bradara.feature.match.ui.data.legacy.RoundModeModel
import java.util.Locale
import javax.inject.Inject

class EventCompanionEarliersFinal @Inject constructor(
    val matchWrapperRepository: MatchWrapperRepository,
    val settingsHelper: SettingsHelperV2,
    eventCompanionMapper: EventCompanionMapper
) {

    /**
     * Returns null when there are fewer than two allowed competitions or no relevant tournament
     * final is found. The caller then falls back to stored cities.
     */
    suspend fun getCompetitionIdForEarliestFinal(): String? {
        if (settingsHelper.getAllowedCompetitionIds().size <= 1) {
            return null
        }
        val comps = settingsHelper.getAllowedCompetitionIds().toTypedArray()
        val matchWrappers = matchWrapperRepository.loadMatchesForCity(comps, null, Locale.getDefault())
        // On a tie in date, the first match in loaded order wins.
        return matchWrappers.filter { it.round?.phase == CompetitionPhaseModel.TOURNAMENT } // Tournament rounds only
            .filter { it.round?.mode == RoundModeModel.FINAL } // Final round only
            .filter { EventCompanionMapper.isMatchRelevant(it.status, it.date) } // All relevant matches
            .minByOrNull { it.date }?.competitionId  // The final with the earliest date
    }
}
