package com.torsano.ui.di

internal abstract class StorytellerComponentHolder {

    companion object {
        /**
         * This reads StorytellerDependencies on every access; nothing is cached here.
         */
        val component: StorytellerComponent
            get() = StorytellerDependencies.component
    }
}
