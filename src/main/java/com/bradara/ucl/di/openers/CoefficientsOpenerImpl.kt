/*
 * Builds and shows the coefficients screen. createCoefficientsFragment turns an optional initial
 * tab and a selection-type index into a CoefficientsFragment, and openCoefficients passes that
 * fragment to the Navigator. It is the only opener in this package without @Singleton, so Dagger
 * may create a new instance for each injection.
 */
package com.bradara.ucl.di.openers

import com.bradara.feature.coefficients.components.model.CoefficientsTab
import com.bradara.feature.coefficients.presentation.CoefficientsOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.coefficients.CoefficientsFragment
import com.bradara.ucl.ui.coefficients.CoefficientsFragmentBuilder
import javax.inject.Inject

class CoefficientsOpenerImpl @Inject constructor(private val navigator: Navigator) :
    CoefficientsOpener {
    override fun openCoefficients(
        initiallySelectedTab: CoefficientsTab?,
        initialCoefficientsSelectionTypeIndex: Int,
    ) {
        navigator.attachFragment(
            createCoefficientsFragment(
                initiallySelectedTab,
                initialCoefficientsSelectionTypeIndex,
            ),
        )
    }

    override fun createCoefficientsFragment(
        initiallySelectedTab: CoefficientsTab?,
        initialCoefficientsSelectionTypeIndex: Int,
    ): CoefficientsFragment {
        // A null initiallySelectedTab skips that setter: openCoefficients(null, 2) builds a
        // fragment with only the index 2 set. The index is always passed and not range-checked
        // here.
        return CoefficientsFragmentBuilder()
            .apply { initiallySelectedTab?.let { initiallySelectedTab(it) } }
            .initialCoefficientsSelectionTypeIndex(initialCoefficientsSelectionTypeIndex)
            .build()
    }
}
