/*
 * Holds one tab's state: its selections, its filter and full-rankings flags, the filtered
 * associations, optional last-update text, a footer, and a Flow of untyped row lists.
 */
package com.bradara.feature.coefficients.presentation.model

import com.bradara.feature.coefficients.components.model.CoefficientsFooter
import com.bradara.feature.coefficients.components.model.CoefficientsSelectionType
import kotlinx.coroutines.flow.Flow

data class CoefficientsTabState(
    val tabSelections: CoefficientsSelection,
    val isFilerAccessible: Boolean,
    val filteredAssociations: List<Association>,
    val isFullRankings: Boolean,
    val lastUpdate: String?,
    val footer: CoefficientsFooter,
    val coefficients: Flow<List<Any>>
)
