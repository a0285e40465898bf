/*
 * Handles four kinds of player-ranking screen events, each passed as one untyped argument. Kind 0
 * pushes a new screen state into the view model, and kind 1 opens an article from a media card.
 * Kind 2 sends screen tracking for the selected subscreen and, when a sponsor applies, a sponsor
 * impression. Any other kind attaches a detailed ranking fragment for a custom ranking type. Every
 * branch casts the argument to the type its kind expects, so a kind paired with the wrong argument
 * type throws ClassCastException.
 */
package com.bradara.ucl.ui.playerranking

import android.os.Bundle
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.navigation.toArticleDetailParams
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TrackingUtil
import com.bradara.feature.core.tracking.card.ImpresssionTrackerManager
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.core.tracking.sponsor.SponsorImpressionDefinition
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.playerranking.PlayerRankingScreenState
import com.bradara.feature.playerranking.models.PlayerRankingSubscreen
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType
import com.bradara.ucl.ui.playerranking.detailed.DetailedPlayerRankingFragmentBuilder
import java.util.Locale
import kotlinx.coroutines.flow.update

class PlayerRankingEventHandler(
    private val fragment: PlayerRankingFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(eventHandler: Any?) {
        when (kind) {
            0 -> {
                // uiState.update reruns its lambda if the value changes concurrently, so the
                // Success check and the replacement see the same current value; a non-Success
                // state is left untouched.
                val newState = eventHandler as PlayerRankingScreenState
                // Only a loaded screen takes the new state.
                fragment.viewModel.uiState.update { current ->
                    if (current is UIState.Success<*>) UIState.Success(newState) else current
                }
            }

            1 -> {
                val model = eventHandler as VerticalMediaCardModel
                val params = model.params
                // A card without params opens nothing.
                if (params != null) {
                    val articleParams = params.toArticleDetailParams()
                    fragment.articleDetailOpener.open(articleParams)
                }
            }

            2 -> {
                val subscreenName = eventHandler as PlayerRankingSubscreen
                // The sponsor is looked up by the performance zone tag and the view model's
                // competition id. Its code, when present, drives both the partners bundle and the
                // impression below.
                val sponsor = fragment.viewModel.sponsorsService.getSponsor(
                    Sponsor.Tag.PERFORMANCE_ZONE,
                    fragment.viewModel.competitionId()
                )
                val trackingPartnersName = sponsor?.sponsorCode
                val currentCompetition = fragment.viewModel.competitionFallbacks
                val competitionCode =
                    fragment.viewModel.competitionInfo().competition.competitionCode.lowercase(Locale.ROOT)
                // The partners bundle exists only when a sponsor code was found; otherwise every
                // definition gets null.
                val trackingPartners =
                    if (trackingPartnersName != null) {
                        Bundle().apply { TrackingUtil.putPartners(this, trackingPartnersName) }
                    } else {
                        null
                    }
                // The when has no else branch, so each PlayerRankingSubscreen value must map to
                // one definition. All four share contentType and competition data and differ in
                // id, name, format and path.
                val screenTrackingDefinition = when (subscreenName) {
                    PlayerRankingSubscreen.Ranking -> ScreenTrackingDefinition(
                        contentId = "ranking",
                        contentName = "FPZ player grid",
                        contentType = "performancezone",
                        contentFormat = null,
                        competitionCode = competitionCode,
                        playerId = null,
                        competition = currentCompetition.getFallbackCompetition(null),
                        path = "performancezone/ranking/",
                        trackingPartners = trackingPartners
                    )

                    PlayerRankingSubscreen.Articles -> ScreenTrackingDefinition(
                        contentId = "hub",
                        contentName = "FPZ",
                        contentType = "performancezone",
                        contentFormat = "articles",
                        competitionCode = competitionCode,
                        playerId = null,
                        competition = currentCompetition.getFallbackCompetition(null),
                        path = "performancezone/articles/",
                        trackingPartners = trackingPartners
                    )

                    // How it works always sends null partners, even when a sponsor exists.
                    PlayerRankingSubscreen.HowItWorks -> ScreenTrackingDefinition(
                        contentId = "article",
                        contentName = "FPZ how it works",
                        contentType = "performancezone",
                        contentFormat = "rules",
                        competitionCode = competitionCode,
                        playerId = null,
                        competition = currentCompetition.getFallbackCompetition(null),
                        path = "performancezone/howitworks/",
                        trackingPartners = null
                    )

                    PlayerRankingSubscreen.Videos -> ScreenTrackingDefinition(
                        contentId = "hub",
                        contentName = "FPZ",
                        contentType = "performancezone",
                        contentFormat = "videos",
                        competitionCode = competitionCode,
                        playerId = null,
                        competition = currentCompetition.getFallbackCompetition(null),
                        path = "performancezone/videos/",
                        trackingPartners = trackingPartners
                    )
                }
                // The screen view is tracked before any sponsor impression is queued.
                GlobalTrackerHelper.trackScreenWithConfig(screenTrackingDefinition)
                // Ranking with a sponsor code sends partners and queues one header impression.
                // HowItWorks with a sponsor queues none, and any subscreen without a sponsor
                // queues none.
                if (trackingPartnersName != null && subscreenName != PlayerRankingSubscreen.HowItWorks) {
                    val impressionDefinition =
                        SponsorImpressionDefinition.Builder(
                            trackingPartnersName,
                            "exclusive-section",
                            "header"
                        ).build()
                    ImpresssionTrackerManager.Sponsor.enqueue(impressionDefinition)
                }
            }

            else -> {
                val type = eventHandler as CustomPlayerRankingType
                val navigator = fragment.navigator
                // The builder receives only the custom type, and the resulting fragment is
                // attached through the fragment's navigator.
                val detailedFragment = DetailedPlayerRankingFragmentBuilder(type).build()
                navigator.attachFragment(detailedFragment)
            }
        }
    }
}
