/*
 * Inputs for InfoEventComponent; a null or non-positive icon id and null logo data hide those
 * parts.
 */
package com.bradara.feature.eidos.ui.components.selritia.infoevent

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

data class InfoEventData(
    val title: String,
    val titleIconResId: Int?,
    val teamLogoData: ClubLogoData?,
    val isBoldEvent: Boolean
)
