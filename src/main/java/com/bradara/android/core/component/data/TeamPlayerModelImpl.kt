/*
 * Pairs a player model with the team model it belongs to as one parcelable value.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.TeamDataModel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class TeamPlayerModelImpl(
    override val playerDataModel: PlayerDataModel,
    override val teamDataModel: @RawValue TeamDataModel
) : TeamPlayerModel, Parcelable
