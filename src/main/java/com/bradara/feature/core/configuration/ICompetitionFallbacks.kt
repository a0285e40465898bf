/*
 * Supplies a fallback competition and a default code; CompetitionSwitcher calls
 * getFallbackCompetition with null.
 */
package com.bradara.feature.core.configuration

import com.bradara.feature.common.datamodels.competition.Competition

interface ICompetitionFallbacks {
    fun getFallbackCompetition(clientContext: String? = null): Competition
    fun getDefaultCompetitionCode(): String
}
