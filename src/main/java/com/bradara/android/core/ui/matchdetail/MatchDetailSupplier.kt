/*
 * Produces values or side effects for MatchDetailFragmentV2 on demand, choosing one branch by the
 * type code fixed at construction. Branches that only act return Unit.
 */
package com.bradara.android.core.ui.matchdetail

import com.bradara.android.core.component.extensions.createVideoOrientationListener
import com.bradara.android.core.helper.toLineUpFragmentArgs
import com.bradara.feature.lineups.presentation.viewModel.LineUpViewModel

/**
 * Suppliers of [MatchDetailFragmentV2], the one to run is chosen by [type].
 */
class MatchDetailSupplier(
    private val fragment: MatchDetailFragmentV2,
    private val type: Int
) : () -> Any? {

    override fun invoke(): Any? = when (type) {
        0 -> fragment.matchWrapper.toDataModel()
        1 -> {
            // A new factory is built on each call, from line-up arguments taken from the current
            // match wrapper.
            val args = fragment.matchWrapper.toLineUpFragmentArgs(fragment.settingsHelper, true)
            LineUpViewModel.createViewModelFactory(
                fragment.viewModelAssistedFactory,
                args,
                fragment.tabsLazy.value
            )
        }
        2 -> fragment.createVideoOrientationListener()
        3 -> {
            fragment.requireActivity().onBackPressed()
            Unit
        }
        else -> {
            fragment.layoutController.setVisible(true)
            Unit
        }
    }
}
