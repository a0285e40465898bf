package com.torsano.ui.di

/**
 * The SDK's one application graph, set as early as the SDK starts (StorytellerContentProvider
 * builds it from the application's context) and read through StorytellerComponentHolder.
 */
object StorytellerDependencies {
    lateinit var component: StorytellerComponent
}
