/*
 * Suspend callback that acts only on true: it sends one tracking call for the owner's current page
 * and story, then clears the tracker's media id.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.usecases.analytics.AnalyticsEvents
import com.torsano.ui.customviews.PlayerBase

internal class AnalyticsSendSuspendLambda(
    private val owner: StoryPageViewModel,
    private val tracker: PlayerBase,
) :
    suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        val page = owner.page
        val story = owner.story
        if (value) {
            (owner.playerLazy.value as AnalyticsEvents).track(page, story, mapOf<String, Any?>(kotlin.Pair<String, Long>("duration", page.duration * 1000L), kotlin.Pair<String, String>("url", page.uri), kotlin.Pair<String, kotlinx.coroutines.flow.Flow<*>>("timerFlow", owner.combinedState)), owner.extras)
            tracker.setMediaId(null)
        }
    }
}
