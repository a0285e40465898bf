/*
 * Dagger factory that gives each new StorytellerFeedViewModel two separate, freshly created
 * BackStack instances.
 */
package com.torsano.domain.usecases.analytics

import dagger.internal.Factory

class StorytellerFeedViewModelFactory : Factory<StorytellerFeedViewModel> {
    override fun get(): StorytellerFeedViewModel {
        return StorytellerFeedViewModel(
            forYouStack = BackStack(),
            followingStack = BackStack(),
        )
    }
}
