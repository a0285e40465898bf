/*
 * Function object that builds a new CoroutineScope on each call, running on the data source's
 * ioDispatcher.
 */
package com.torsano.data

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope

class CategoriesScopeFactory(
    private val dependencies: StoriesDataSource
) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return CoroutineScope(
            dependencies.ioDispatcher + CoroutineName(
                "StorytellerDatasource: categories: ${dependencies.categories}"
            )
        )
    }
}
