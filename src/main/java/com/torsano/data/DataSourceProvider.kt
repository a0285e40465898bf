package com.torsano.data

/**
 * Looks up the [StoriesDataSource] from the dependency-injection component of the scope.
 */
internal class DataSourceProvider(
    private val scopeHolder: SingleStoryDataSource,
) : () -> StoriesDataSource {
    override fun invoke(): StoriesDataSource {
        // Read on every call, so it follows the current scope value; openStory sets it first.
        return scopeHolder.scope.value!!.clipsRepositoryImpl.get()
    }
}
