/*
 * Maps each draw UI state to the API status enum value of the same name; the exhaustive when means
 * any new UI state must be mapped here.
 */
package com.bradara.feature.draw.ext

import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.ui.DrawUIState

fun DrawUIState.toStatusEnum(): DrawAPIModel.Status.StatusEnum {
    return when (this) {
        DrawUIState.UPCOMING -> DrawAPIModel.Status.StatusEnum.UPCOMING
        DrawUIState.LIVE -> DrawAPIModel.Status.StatusEnum.LIVE
        DrawUIState.FINISHED -> DrawAPIModel.Status.StatusEnum.FINISHED
    }
}
