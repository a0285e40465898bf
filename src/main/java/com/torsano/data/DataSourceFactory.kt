/*
 * Function object that builds a StorytellerStore from the dependencies held by a
 * StoriesDataSource, reading them again each time it is invoked.
 */
package com.torsano.data

class DataSourceFactory(
   private val dependencies: StoriesDataSource
) : () -> StorytellerStore {
    override fun invoke(): StorytellerStore {
        // Arguments are positional, so their order must match the StorytellerStore constructor;
        // each call yields a new store instance.
        return StorytellerStore(
            dependencies.storiesDataModel,
            dependencies.mainDispatcher,
            dependencies.loadAdsBetweenStoriesUseCase,
            dependencies.loadAdsBetweenPagesUseCase,
            dependencies.updateStoriesWithAdsUseCase,
            dependencies.updatePagesWithAdsUseCase,
            dependencies.shouldRequestAdForStoryUseCase,
            dependencies.shouldRequestAdForPageUseCase,
            dependencies.settingsRepository,
            dependencies.betweenStoryPagesAdsCounter,
            dependencies.cleanStoriesAdsUseCase,
            dependencies.adsCachedStorage
        )
    }
}
