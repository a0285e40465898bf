/*
 * Formats a coach as its role display name, a colon, then its name; a null coach gives null.
 */
package com.bradara.feature.lineups.components.utils

import com.bradara.feature.common.datamodels.general.CoachViewModel

object LineupStringUtils {

    @JvmStatic
    fun formatRoleAndName(model: CoachViewModel?): String? {
        return model?.let {
            "${it.roleDisplayName()}: ${model.name()}"
        }
    }
}
