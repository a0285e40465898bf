package com.bradara.feature.match.ui.data.legacy

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel

/** A round of a competition as the match screens show it. */
interface RoundDataModel {
    val roundType: RoundTypeModel?
    val mode: RoundModeModel
    val modeType: RoundModeTypeModel?
    val displayName: String
    val phase: CompetitionPhaseModel?
}
