/*
 * Renders a stats tab as a full-screen vertical list of carousels, each holding cards built from
 * the tab model. Every carousel in StatsTabData becomes a StatsCarouselComponent, and its cards
 * lambda adds one StatsCardComponent per item. Card clicks combine tab-level competition, phase
 * and season with the card's type, title and category, while the action, carousel-change and
 * scroll callbacks pass through unchanged. The caller supplies lazyListState and so holds the
 * vertical scroll position.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.StatsCardData
import com.bradara.feature.stats.common.models.StatsTabData

/**
 * onCardClick is given model.competitionId, while the competitionId parameter only reaches each
 * card's own competitionId argument.
 */
@Composable
fun StatsTabComponent(
    competitionId: String,
    model: StatsTabData,
    lazyListState: LazyListState,
    onCardClick: (competitionId: String, type: Stats.Type, name: ComposeStringBuilder, category: RSStatsHubConfig.Category?, phase: CompetitionPhaseModel?, season: String) -> Unit,
    onActionClick: ((link: Any?, data: Any?) -> Unit)?,
    onCarouselChange: ((groupName: Any?) -> Unit)?,
    onScroll: (trackingActions: Any?) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = UefaTheme.colors.elevation.background, shape = RectangleShape),
        state = lazyListState
    ) {
        // Each carousel takes one list entry even when empty; that entry then emits nothing.
        items(model.carousels) { carousel ->
            // Carousels without cards are not shown
            if (carousel.items.isNotEmpty()) {
                // selected reads model.showCta, so every carousel gets the same value; onSelect
                // hands the carousel's own type back to its own onCarouselCtaClick.
                StatsCarouselComponent(
                    title = carousel.groupName.resolveComposable(),
                    statsType = carousel.type,
                    selected = model.showCta,
                    onSelect = { carousel.onCarouselCtaClick(carousel.type) },
                    cards = {
                        carousel.items.forEachIndexed { index, cardData ->
                            val card = cardData as StatsCardData
                            // Keys are positions within one carousel (0, 1, 2…), so they are
                            // unique only inside that carousel; the cast above throws if an item
                            // is not a StatsCardData.
                            item(key = index) {
                                // The nullable onActionClick and onCarouselChange are forwarded as
                                // content and onValueChange.
                                StatsCardComponent(
                                    title = card.title.resolveComposable(),
                                    gender = model.gender,
                                    competitionId = competitionId,
                                    items = card.items,
                                    onCardClick = { onCardClick(model.competitionId, card.type, card.title, card.category, model.phase, model.season) },
                                    content = onActionClick,
                                    onValueChange = onCarouselChange
                                )
                            }
                        }
                    },
                    trackingAction = carousel.trackingActionValue,
                    onScroll = onScroll
                )
            }
        }
    }
}
