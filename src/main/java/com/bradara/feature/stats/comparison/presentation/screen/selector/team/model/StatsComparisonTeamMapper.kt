package com.bradara.feature.stats.comparison.presentation.screen.selector.team.model

import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.data.model.StatsComparisonTeamDataModel
import java.util.ArrayList

object StatsComparisonTeamMapper {
    /**
     * Keeps input order and size, one Team per data model; a missing subtitle translation becomes
     * an empty string rather than null.
     */
    fun toUiModels(dataModels: ArrayList<StatsComparisonTeamDataModel>) = dataModels.map {
        StatsComparisonItemUiModel.TypeTeam.Team(
            it.isNational,
            it.logoUrl,
            it.id,
            it.title,
            it.subTitleTranslations.getLocalized().orEmpty()
        )
    }
}
