/*
 * Calls the view model's unselectAssociation with null as a no-argument callback bound to one view
 * model.
 */
package com.bradara.feature.coefficients.presentation.selector

import com.bradara.feature.coefficients.presentation.CoefficientsScreenViewModel

internal class UnselectAssociationAction(private val viewModel: CoefficientsScreenViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.unselectAssociation(null)
    }
}
