/*
 * Parcelable pairing of a player data model with its team data model, exposed through
 * ITeamPlayerModel so both travel together between Android components.
 */
package com.bradara.feature.playerpages.api.model

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.stats.common.models.IPlayerDataModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamPlayerModelImpl(
    override val playerDataModel: IPlayerDataModel,
    override val teamDataModel: TeamDataModel
) : Parcelable, ITeamPlayerModel
