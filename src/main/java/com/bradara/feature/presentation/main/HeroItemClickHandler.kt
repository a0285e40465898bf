/*
 * Handles a tap on a hero call-to-action by finding the hero and its action at the given indexes,
 * opening the playlist or the login page, then tracking the click.
 */
package com.bradara.feature.presentation.main

import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.tracking.hero.HeroTracker
import com.bradara.feature.homefeed.presentation.config.LoginType

class HeroItemClickHandler(
    val viewModel: UefaTvViewModel
) : Function2<Int, Int, Unit> {

    override fun invoke(heroIndex: Int, ctaIndex: Int) {

        // Get the header of the current UI model, if any
        val uiModel = viewModel.currentUiModel()
        // With no current UI model or no header, the tap is dropped without navigation or
        // tracking.
        val headerUiModel = uiModel
            ?.headerUiModel
            ?: return

        val heroItemUiModel = headerUiModel.heroes[heroIndex]
        // A missing metadata entry for this id, or an out-of-range CTA index, also returns before
        // tracking.
        val heroItemId = heroItemUiModel.id

        // Extract contentId + contentType from heroActionsMetaData
        val firstAction = headerUiModel.heroActionsMetaData[heroItemId]
            ?.getOrNull(ctaIndex)
            ?: return

        val contentId = firstAction.contentId
        val contentType = firstAction.contentType
        // Access granted opens the playlist for the action's content; otherwise the login page
        // opens, and both paths are tracked.
        val freemium = firstAction.accessGranted

        if (freemium) {
            viewModel.navigateToPlaylistScreen(contentId, contentType)
        } else {
            viewModel.homeFeedConfig
                .openLoginPage(
                LoginType.LOGIN,
                RegCampaignConstants.UEFA_TV
            )
        }

        // Tracking
        HeroTracker.trackHeroClick(
            heroItemUiModel.id,
            "Video",
            heroItemUiModel.title ?: "",
            viewModel.competitionSwitcher.getSelectedCompetition().competitionId.orEmpty(),
            "video",
            null,
            null
        )
    }
}
