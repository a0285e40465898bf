package com.bradara.feature.coefficients.presentation.model

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

/**
 * Model of a member association.
 * @param isSelected whether the association is selected
 * @param isSuggested whether the association is suggested
 */
data class Association(
    val id: String,
    val countryCode: String,
    val name: String,
    val clubLogoData: ClubLogoData,
    val isSelected: Boolean,
    val isSuggested: Boolean
)
