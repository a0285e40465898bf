package com.bradara.android.core.component.data

import com.bradara.feature.common.datamodels.general.TeamDataModel

/**
 * A player together with the team they play for.
 */
interface TeamPlayerModel {
    val playerDataModel: PlayerDataModel
    val teamDataModel: TeamDataModel
}
