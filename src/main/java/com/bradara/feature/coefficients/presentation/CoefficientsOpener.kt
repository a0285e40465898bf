package com.bradara.feature.coefficients.presentation

import androidx.fragment.app.Fragment
import com.bradara.feature.coefficients.components.model.CoefficientsTab

/**
 * Opens the coefficients screen on a tab (null: the screen's default) and a selection type index.
 */
interface CoefficientsOpener {
    fun openCoefficients(
        initiallySelectedTab: CoefficientsTab?,
        initialCoefficientsSelectionTypeIndex: Int,
    )

    fun createCoefficientsFragment(
        initiallySelectedTab: CoefficientsTab?,
        initialCoefficientsSelectionTypeIndex: Int,
    ): Fragment
}
