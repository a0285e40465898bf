package com.torsano.ui.di.compose.instantsheet

import com.torsano.domain.usecases.analytics.AnalyticsTracker
import com.torsano.domain.usecases.bottomsheet.GetBottomSheetUseCase
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * The graph of one instant sheet, with the analytics extras it was opened with, under the SDK's
 * component (StorytellerComponent.instantSheetComponentFactory()): the sheet's fetch and the
 * tracker of its opened and dismissed events (InstantSheetModule), for its view model.
 */
@Subcomponent(modules = [InstantSheetModule::class])
interface InstantSheetComponent {
    val extras: HashMap<String?, String?>?
    val getBottomSheetUseCase: GetBottomSheetUseCase
    val analyticsTracker: AnalyticsTracker

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance extras: HashMap<String?, String?>?): InstantSheetComponent
    }
}
