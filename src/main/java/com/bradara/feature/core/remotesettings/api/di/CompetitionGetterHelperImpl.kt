package com.bradara.feature.core.remotesettings.api.di

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.remotesettings.api.RSRepository
import java.util.Locale

class CompetitionGetterHelperImpl(private val repository: RSRepository) :
    CompetitionGetterHelper {
    override fun getCompetitionById(code: String): Competition =
        repository.getCompetitionByCode(code)

    override fun getCompetitionByContextId(contextClientId: String?): Competition =
        repository.getCompetition(contextClientId)

    /**
     * Returns the first competition whose relevancy codes contain the all-lower or all-upper form
     * of key, so a mixed-case code never matches. Without a match it falls back to the selected
     * competition.
     */
    override fun getCompetitionByKey(key: String): Competition {
        val keyLower = key.lowercase(Locale.ROOT)
        val keyUpper = key.uppercase(Locale.ROOT)

        return repository.localDataSource.getCachedCompetitions()
            .find {
                keyLower in it.relevancyCompetitionCodes || keyUpper in it.relevancyCompetitionCodes
            }
            ?: repository.competitionSwitcher.get().getSelectedCompetition()
    }
}
