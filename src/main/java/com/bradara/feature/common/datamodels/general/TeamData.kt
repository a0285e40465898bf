package com.bradara.feature.common.datamodels.general

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

/**
 * A team as a selectable item shows it: its id, name and logo.
 */
interface TeamData {
    val teamId: String
    val name: String
    val logoData: ClubLogoData
}
