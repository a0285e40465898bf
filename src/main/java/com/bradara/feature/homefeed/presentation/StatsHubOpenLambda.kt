/*
 * Handles a stats card click on the home feed by opening the stats hub detail screen for the six
 * values the card supplies. The title is resolved to text with the given context, a click built by
 * the view model's card tracking is recorded, and then the stats hub opener gets the phase,
 * season, type and the category's order, key and sorting flag.
 */
package com.bradara.feature.homefeed.presentation

import android.content.Context

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.stats.common.models.Stats

class StatsHubOpenLambda(
    private val viewModel: HomeFeedV2ViewModel,
    private val context: Context,
) : (String, Stats.Type, ComposeStringBuilder, RSStatsHubConfig.Category, CompetitionPhaseModel, String) -> Unit {
    override fun invoke(
        competitionId: String,
        type: Stats.Type,
        title: ComposeStringBuilder,
        category: RSStatsHubConfig.Category,
        phase: CompetitionPhaseModel,
        season: String,
    ) {
        val resolvedTitle = title.resolve(context)
        // A category without a stats key is tracked as all stats access, while the opener still
        // receives the null key.
        val tracking = viewModel.cardsTracking.createStatsCard(
            competitionId = competitionId,
            cardType = type,
            category = category.statsKey ?: "all stats access",
        )
        CardClickTracker.trackCardClick(card = tracking)
        viewModel.cardsOpenersService.statsHubDetailOpener.open(
            phase = phase,
            order = category.order,
            tabType = type,
            categoryKey = category.statsKey,
            competitionId = competitionId,
            season = season,
            title = resolvedTitle,
            applySorting = category.applySorting,
        )
    }
}
