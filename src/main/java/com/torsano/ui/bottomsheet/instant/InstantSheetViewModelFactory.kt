package com.torsano.ui.bottomsheet.instant

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.domain.bottomsheet.BottomSheetGateway
import com.torsano.domain.usecases.analytics.AnalyticsTracker
import com.torsano.domain.usecases.bottomsheet.GetBottomSheetUseCase
import com.torsano.ui.di.InstantSheetSubcomponentImpl
import com.torsano.ui.di.compose.instantsheet.InstantSheetComponent

/**
 * Factory for [InstantSheetViewModel].
 */
class InstantSheetViewModelFactory(
    private val component: InstantSheetComponent
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always builds an InstantSheetViewModel, so asking for another type
     * throws ClassCastException where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The component must be an InstantSheetSubcomponentImpl; any other implementation throws
        // ClassCastException here.
        val subcomponent = component as InstantSheetSubcomponentImpl
        @Suppress("UNCHECKED_CAST")
        return InstantSheetViewModel(
            analyticsExtras = subcomponent.extras,
            getBottomSheetUseCase = GetBottomSheetUseCase(
                subcomponent.bottomSheetGatewayProvider.get() as BottomSheetGateway
            ),
            analyticsTracker = subcomponent.analyticsTrackerProvider.get() as AnalyticsTracker
        ) as T
    }
}
