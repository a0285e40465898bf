package com.bradara.feature.core.remotesettings.api.di

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.remotesettings.api.RSRepository
import java.util.Locale

class CompetitionGetterHelperImpl(private val repository: RSRepository) :
    CompetitionGetterHelper {
    override fun getCompetitionById(id: String?) =
        repository.getCompetitionByCode(id)

    override fun getCompetitionByContextId(id: String?): Competition =
        repository.getCompetition(id)

    /**
     * Returns the first competition whose relevancy codes contain the all-lower or all-upper form
     * of key, so a mixed-case code never matches. A null key never matches and falls back to the
     * selected competition.
     */
    override fun getCompetitionByKey(key: String?): Competition {
        val keyLower = key?.lowercase(Locale.ROOT)
        val keyUpper = key?.uppercase(Locale.ROOT)

        return repository.localDataSource.getCompetitions()
            .find {
                (keyLower in it.relevancyCompetitionCodes ?: listOf())
                        || (keyUpper in it.relevancyCompetitionCodes ?: listOf())
            }
            ?: repository.competitionSwitcher.get().getSelectedCompetition()
    }
}
