package com.torsano.data

import com.torsano.ui.di.StorytellerComponentImpl

/**
 * Looks up the [StoriesDataSource] from the dependency-injection component of the scope.
 */
internal class DataSourceProvider(
    private val scopeHolder: SingleStoryDataSource,
) : () -> StoriesDataSource {
    override fun invoke(): StoriesDataSource {
        // Read on every call, so it follows the current scope value. The cast throws if that value
        // is another type.
        return (scopeHolder.scope.value as StorytellerComponentImpl).clipsRepositoryImpl.get()
    }
}
