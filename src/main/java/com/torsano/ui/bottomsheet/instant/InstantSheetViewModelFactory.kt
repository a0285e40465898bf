package com.torsano.ui.bottomsheet.instant

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.ui.di.compose.instantsheet.InstantSheetComponent

/**
 * Factory for [InstantSheetViewModel], from the sheet's graph: its analytics extras, the sheet
 * fetch and the interaction tracker.
 */
class InstantSheetViewModelFactory(
    private val component: InstantSheetComponent
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always builds an InstantSheetViewModel, so asking for another type
     * throws ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return InstantSheetViewModel(
            // The extras come from the string map that InstantSheetFragment.show puts.
            analyticsExtras = component.extras as HashMap<String, String>?,
            getBottomSheetUseCase = component.getBottomSheetUseCase,
            analyticsTracker = component.analyticsTracker,
        ) as T
    }
}
