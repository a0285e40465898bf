package com.bradara.feature.core.configuration

import com.bradara.feature.common.datamodels.competition.Competition

interface CompetitionGetterHelper {

    fun getCompetitionById(code: String): Competition
    fun getCompetitionByKey(key: String): Competition
    /**
     * Like the other lookups, never null: its implementation falls back as they do, and the
     * callers read the result directly.
     */
    fun getCompetitionByContextId(contextClientId: String?): Competition
}
