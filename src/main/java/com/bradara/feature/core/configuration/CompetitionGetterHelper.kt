package com.bradara.feature.core.configuration

import com.bradara.feature.common.datamodels.competition.Competition

interface CompetitionGetterHelper {

    fun getCompetitionById(code: String): Competition
    fun getCompetitionByKey(key: String): Competition
    /**
     * Only this lookup is nullable; callers must handle an unmatched context id.
     */
    fun getCompetitionByContextId(contextClientId: String): Competition?
}
