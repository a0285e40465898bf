/*
 * Builds a StoryPageModel on each call by reading the lazy values held by a QuizPageFragment and
 * casting each one to its constructor slot's type; from the PlaybackMode value only its mode field
 * is passed, and the model map may be null.
 */
package com.torsano.ui.pager.pages

import com.torsano.data.StoriesDataSource
import com.torsano.domain.entities.PlaybackMode
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.pager.StoryViewModel

internal class ModelFactoryLambda(
    private val params: QuizPageFragment
) : Function0<StoryPageModel> {

    override fun invoke() = StoryPageModel(
        params.modelFactory,
        params.lazyLayout.value as StoriesDataSource,
        params.lazyScope.value as StoryViewModel,
        params.lazyEvents.value as String,
        params.lazyInteractions.value as String,
        (params.lazyAnalytics.value as PlaybackMode).mode,
        params.lazyPlayback.value as ScopeContainer,
        params.lazyModel.value as HashMap<String, String>?,
    )
}
