/*
 * Maps each API lineup status one-to-one onto LineupStatusModel and passes null through; the
 * exhaustive when forces any new status value to be mapped here.
 */
package com.bradara.feature.match.ui.data.legacy

import com.bradara.feature.match.api.model.Match

object LineupSstatusModelMapper {

    fun map(status: Match.LineupStatus?): LineupStatusModel? {
        return when (status) {
            Match.LineupStatus.AVAILABLE -> LineupStatusModel.AVAILABLE
            Match.LineupStatus.NOT_AVAILABLE -> LineupStatusModel.NOT_AVAILABLE
            Match.LineupStatus.TACTICAL_AVAILABLE -> LineupStatusModel.TACTICAL_AVAILABLE

            null -> null
        }
    }
}
