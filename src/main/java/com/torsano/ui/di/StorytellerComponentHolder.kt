package com.torsano.ui.di

internal abstract class StorytellerComponentHolder {

    companion object {
        /**
         * This reads GlobalComponentStore on every access; nothing is cached here.
         */
        val component: DaggerStorytellerComponent
            get() = GlobalComponentStore.storytellerGlobalComponent
    }
}
