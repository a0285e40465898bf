package com.torsano.ui.home

import com.torsano.ui.di.ComponentScope
import com.torsano.ui.di.HomeSubcomponentImpl
import com.torsano.ui.di.StorytellerComponentHolder

internal object CreateHomeComponent: (ComponentScope) -> HomeSubcomponentImpl {
    override fun invoke(scope: ComponentScope): HomeSubcomponentImpl {
        // Each call builds a new subcomponent from the holder's shared component.
        val component = StorytellerComponentHolder.component
        return HomeSubcomponentImpl(component.self)
    }
}
