package com.torsano.ui.di

import com.torsano.ui.di.datasource.ScopeContainer

/**
 * The SDK's one application graph, set as early as the SDK starts (StorytellerContentProvider
 * builds it from the application's context) and read through StorytellerComponentHolder.
 */
internal object StorytellerDependencies {
    lateinit var component: StorytellerComponent

    /** The app-wide data scope's container (ApplicationScope), which StorytellerContentProvider acquires at the start. */
    lateinit var options: ScopeContainer
}
