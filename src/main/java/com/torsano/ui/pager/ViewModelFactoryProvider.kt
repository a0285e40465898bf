/*
 * Builds the pager's view model factory from the activity. with(StoryPagerViewModel) brings the
 * companion's provideFactory extension into scope, and each argument is read from one of the
 * activity's lazies when invoke runs.
 */
package com.torsano.ui.pager

internal class ViewModelFactoryProvider(private val activity: StoryPagerActivity) :
    Function0<StoryPagerViewModelFactory> {
    override fun invoke(): StoryPagerViewModelFactory {
        return with(StoryPagerViewModel) {
            activity.viewModelFactory.provideFactory(
                activity.dataServiceLazy.value,
                activity.repositoryLazy.value,
                activity.dataSourceLazy.value,
                activity.playbackModeLazy.value,
                activity.activityLazy.value,
                activity.analyticsContextLazy.value
            )
        }
    }
}
