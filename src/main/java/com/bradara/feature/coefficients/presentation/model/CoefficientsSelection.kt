/*
 * Pairs the offered selection types and season strings with the type and season currently chosen
 * for a tab.
 */
package com.bradara.feature.coefficients.presentation.model

import com.bradara.feature.coefficients.components.model.CoefficientsSelectionType

data class CoefficientsSelection(
    val typesList: List<CoefficientsSelectionType>,
    val selectedType: CoefficientsSelectionType,
    val seasonsList: List<String>,
    val selectedSeason: String
)
