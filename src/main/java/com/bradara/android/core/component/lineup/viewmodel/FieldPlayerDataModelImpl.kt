package com.bradara.android.core.component.lineup.viewmodel

import com.bradara.feature.common.datamodels.lineup.FieldPlayerDataModel
import com.bradara.feature.common.datamodels.lineup.LineUpPlayerDataModel
import kotlinx.parcelize.Parcelize

/**
 * Every LineUpPlayerDataModel call goes to player; only positions, either possibly null, live
 * here.
 */
@Parcelize
class FieldPlayerDataModelImpl(
    val player: LineUpPlayerDataModel,
    private val xPosition: Int?,
    private val yPosition: Int?
) : FieldPlayerDataModel,
    LineUpPlayerDataModel by player {

    override fun xPosition(): Int? = xPosition

    override fun yPosition(): Int? = yPosition

    companion object
}
