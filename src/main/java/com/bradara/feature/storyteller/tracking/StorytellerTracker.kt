package com.bradara.feature.storyteller.tracking

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.navigation.links.TrackingParams
import com.torsano.ui.list.StorytellerDelegate

/**
 * The app's Storyteller delegate, set when a screen with stories or clips is shown: links that a
 * story or clip opens in the app go through the app's link navigation. [type] tells where the
 * list stands (null: the moments hub), [tabKey] is the competition it belongs to.
 */
class StorytellerTracker(
    val type: Type?,
    val tabKey: Competition?,
    private val linkNavigationHandler: LinkNavigationHandler,
) : StorytellerDelegate {

    enum class Type {
        TOP,
        TEAM,
        MATCH,
    }

    override fun userNavigatedToApp(url: String) {
        linkNavigationHandler.navigateToLink(url, TrackingParams(url, null))
    }
}
