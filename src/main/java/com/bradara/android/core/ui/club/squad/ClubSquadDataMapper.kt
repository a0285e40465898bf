package com.bradara.android.core.ui.club.squad

import com.bradara.feature.common.api.competition.models.FieldPositionGroupDataModel.FieldPositionModel

class ClubSquadDataMapper {
    companion object {
        /**
         * Exposed as a static field for Java callers. The order is goalkeeper, defender,
         * midfielder, forward, and anything iterating it keeps that order.
         */
        @JvmField
        val fieldPositions = listOf(
            FieldPositionModel.GOALKEEPER,
            FieldPositionModel.DEFENDER,
            FieldPositionModel.MIDFIELDER,
            FieldPositionModel.FORWARD
        )
    }
}
