/*
 * Builds the video page view model factory by reading each of the fragment's lazily held
 * dependencies and passing them to the model factory, with the StoryModelFactories companion in
 * scope for that call.
 */
package com.torsano.ui.pager.pages

internal class StoryViewModelFactoryLambda2(
    private val factoryProvider: StorytellerVideoPageFragment,
) {
    operator fun invoke(): StoryPageViewModelFactory {
        return with(StoryModelFactories.Companion) {
            factoryProvider.modelFactory.createVideoPageViewModelFactory(
                factoryProvider.playbackConfig.value,
                factoryProvider.storyPagerViewModel.value,
                factoryProvider.playerOwner.value,
                factoryProvider.videoUrl.value,
                factoryProvider.playerViewFactory.value,
                factoryProvider.playerFactory.value
            )
        }
    }
}
