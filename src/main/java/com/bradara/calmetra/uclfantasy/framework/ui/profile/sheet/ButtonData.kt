package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import androidx.annotation.DrawableRes
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.ActionAvailability

/**
 * One action button of the player profile sheet.
 */
data class ButtonData(
    val id: ButtonDataId,
    @DrawableRes val icon: Int,
    val label: String,
    val actionAvailability: ActionAvailability
)
