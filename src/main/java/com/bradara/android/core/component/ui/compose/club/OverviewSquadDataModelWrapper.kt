/*
 * Wraps squad data and an optional competition as a BaseTeaser, copying the given id into the
 * inherited id field on construction.
 */
package com.bradara.android.core.component.ui.compose.club

import com.bradara.feature.common.datamodels.general.BaseTeaser

/**
 * The competition id is passed to BaseTeaser.
 */
class OverviewSquadDataModelWrapper(inputCompetitionId : String, id : String, val squadData : OverviewSquadDataModel, val competition : CompetitionModel?) :
    BaseTeaser() {

    init{
        this.competitionId = inputCompetitionId
        this.id = id
    }
}
