/*
 * Supplies the stories data source for a StoryNativeAdFragment by fetching clipsRepositoryImpl
 * from the fragment's scope container.
 */
package com.torsano.ui.pager.pages

import com.torsano.data.StoriesDataSource
import com.torsano.ui.di.StorytellerComponentImpl
import com.torsano.ui.di.datasource.ScopeContainer
import kotlin.jvm.functions.Function0

class DataSourceProvider(private val fragment: StoryNativeAdFragment) :
    Function0<StoriesDataSource> {

    override fun invoke(): StoriesDataSource {
        val scopeContainer = fragment.progressLazy.value as ScopeContainer
        // The container must be a StorytellerComponentImpl, or this cast throws
        // ClassCastException.
        val scopeContainerImpl = scopeContainer as StorytellerComponentImpl
        return scopeContainerImpl.clipsRepositoryImpl.get() as StoriesDataSource
    }
}
