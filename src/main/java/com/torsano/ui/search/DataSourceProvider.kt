/*
 * Each call reads the fragment's lazily held scope container, casts it to StorytellerComponentImpl
 * and returns the clips repository it provides.
 */
package com.torsano.ui.search

import com.torsano.data.StoriesDataSource
import com.torsano.ui.di.StorytellerComponentImpl

internal class DataSourceProvider(private val fragment: SearchFragment) : () -> StoriesDataSource {
    override fun invoke(): StoriesDataSource {
        val scopeContainer = fragment.scopeContainerLazy.value
        return (scopeContainer as StorytellerComponentImpl).clipsRepositoryImpl.get()
    }
}
