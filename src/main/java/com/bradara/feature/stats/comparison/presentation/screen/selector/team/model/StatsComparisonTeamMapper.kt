package com.bradara.feature.stats.comparison.presentation.screen.selector.team.model

import com.bradara.feature.common.datamodels.general.getLocalizedStringMap
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.data.model.StatsComparisonTeamDataModel
import javax.inject.Inject

/**
 * Injected into the team selector's view model.
 */
class StatsComparisonTeamMapper @Inject constructor() {
    /**
     * Keeps input order and size, one Team per data model; a missing country name translation
     * becomes an empty string rather than null.
     */
    fun toUiModels(dataModels: List<StatsComparisonTeamDataModel>) = dataModels.map {
        StatsComparisonItemUiModel.TypeTeam.Team(
            isNational = it.isNational,
            teamLogoUrl = it.logoUrl,
            teamId = it.id,
            name = it.name,
            country = it.displayCountryNameMap.getLocalizedStringMap().orEmpty()
        )
    }
}
