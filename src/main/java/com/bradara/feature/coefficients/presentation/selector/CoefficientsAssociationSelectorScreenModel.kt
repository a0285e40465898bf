package com.bradara.feature.coefficients.presentation.selector

import com.bradara.feature.coefficients.presentation.model.Association

/**
 * querriedAssociations is nullable, so null and an empty list are separate states.
 */
data class CoefficientsAssociationSelectorScreenModel(
    val suggestedAssociations: List<Association>,
    val allAssociations: List<Association>,
    val querriedAssociations: List<Association>?
) {
    /** What the grid shows: the search result while a search runs, else every association. */
    val displayedAssociations: List<Association>
        get() = querriedAssociations ?: allAssociations
}
