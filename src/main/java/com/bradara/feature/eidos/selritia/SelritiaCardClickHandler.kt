/*
 * Provides the click callback for match-at-glance cards. The callback first records a click event
 * for the card at the given index and then navigates based on the type of the card. Tracking and
 * navigation do not depend on each other, so navigation still happens when tracking is skipped.
 */
package com.bradara.feature.eidos.selritia

import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.feature.eidos.ui.components.selritia.matchatglance.MatchAtGlanceComponentData
import com.bradara.feature.eidos.ui.selritia.SelritiaMatchAtGlanceUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaPostUiModel

/**
 * Handles match-at-glance card clicks, tracking the click and routing to
 * the appropriate detail screen (article, video, link).
 */
internal class SelritiaCardClickHandler(
    private val viewModel: SelritiaScreenViewModel,
    private val uiModel: SelritiaPostUiModel,
) {
    /**
     * uiModel must be a SelritiaMatchAtGlanceUiModel, because any other type makes the cast throw
     * on the first click. getOrNull turns an out-of-range index into a skipped tracking step
     * rather than an exception.
     */
    val onCardClick: (Int, MatchAtGlanceComponentData.CardData) -> Unit = { index, cardData ->
        val matchAtGlanceUiModel = uiModel as SelritiaMatchAtGlanceUiModel
        val impressionData = matchAtGlanceUiModel.matchAtGlanceData.cards.getOrNull(index)
        if (impressionData != null) {
            val trackingModel = SelritiaPostsTracking.buildMatchAtGlanceCard(
                data = impressionData,
                cardIndex = index,
                competitionId = viewModel.competitionId,
            )
            // A null tracking model skips only the click event. The when below routes on cardData,
            // which is the callback argument and not the card looked up by index. Moments, stories
            // and summary cards do nothing.
            if (trackingModel != null) {
                CardClickTracker.trackCardClick(trackingModel)
            }
        }

        when (cardData) {
            is MatchAtGlanceComponentData.ArticleCard ->
                viewModel.openArticle(cardData.articleId, allowSharing = true)

            is MatchAtGlanceComponentData.VideoCard ->
                viewModel.openVideo(cardData.videoId, isLive = false)

            is MatchAtGlanceComponentData.MomentsCard,
            is MatchAtGlanceComponentData.StoriesCard,
            is MatchAtGlanceComponentData.SummaryCard,
                -> Unit

            is MatchAtGlanceComponentData.LinkCard ->
                viewModel.openLink(url = cardData.url, title = null)
        }
    }
}
