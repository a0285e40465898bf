package com.torsano.ui.di.compose.instantsheet

import dagger.BindsInstance
import dagger.Subcomponent

/**
 * The graph of one instant sheet, with the analytics extras it was opened with, under the SDK's
 * component (StorytellerComponent.instantSheetComponentFactory()).
 */
@Subcomponent
interface InstantSheetComponent {
    val extras: HashMap<String?, String?>?

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance extras: HashMap<String?, String?>?): InstantSheetComponent
    }
}
