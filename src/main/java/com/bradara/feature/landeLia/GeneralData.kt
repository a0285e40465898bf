package com.bradara.feature.landeLia

import androidx.annotation.DrawableRes
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.panenka.compose.Theme

/**
 * Configuration and resources used to render the Your Teams screen.
 *
 * [noTeamsIconResId] and [errorIconResId] are drawable resource IDs.
 */
public data class GeneralData(
    val theme: Theme,
    val tabs: ArrayList<Tab>,
    val genders: List<Gender>,
    val logoUrlFormat: String?,
    val headerBackground: Int,
    @DrawableRes val noTeamsIconResId: Int,
    @DrawableRes val errorIconResId: Int,
)
