/*
 * Bundles the screen openers the home feed cards use to navigate, all received through constructor
 * injection. Every opener is a public property that callers may use directly, and the class adds
 * two wrappers that build an opener's input. openMatchDetail maps a MatchUnitUiModel onto
 * MatchDetailOpenerData, and openVideo maps loose video fields onto VideoParams. Each wrapper
 * hands its result to its opener in one call. Neither method keeps state or returns a value.
 */
package com.bradara.feature.homefeed.presentation.services

import com.bradara.android.videoplayer.model.PlaylistType
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.coefficients.presentation.CoefficientsOpener
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.draw.DrawDetailOpener
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.inthezone.presentation.InTheZoneOpener
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.playerranking.PlayerRankingOpener
import com.bradara.feature.podcast.presentation.PodcastOpener
import com.bradara.feature.stats.hub.StatsHubDetailOpener
import com.bradara.feature.stats.hub.StatsHubOpener
import com.bradara.feature.ticketing.TicketingOpener
import com.bradara.feature.topscorer.TopScorerOpener
import javax.inject.Inject

/**
 * Holds fifteen openers and no other state, so one instance can serve any number of calls in any
 * order.
 */
class HomeFeedCardsOpenersService @Inject constructor(
    val playerRankingOpener: PlayerRankingOpener,
    val inTheZoneOpener: InTheZoneOpener,
    val topScorerOpener: TopScorerOpener,
    val podcastOpener: PodcastOpener,
    val ticketingOpener: com.bradara.feature.ticketing.TicketingOpener,
    val drawDetailOpener: DrawDetailOpener,
    val teamDetailOpener: TeamDetailOpener,
    val statsHubDetailOpener: StatsHubDetailOpener,
    val statsHubOpener: StatsHubOpener,
    val eventCompanionOpener: EventCompanionOpener,
    val articleDetailOpener: ArticleDetailOpener,
    val videosOpener: VideosOpener,
    val matchDetailOpener: MatchDetailOpener,
    val standingsOpener: StandingsOpener,
    val coefficientsOpener: CoefficientsOpener
) {

    /**
     * Every match opened here keeps the bottom navigation; phase carries the name of
     * generalInfo.phase as a string.
     */
    fun openMatchDetail(unitUiModel: MatchUnitUiModel) {
        // matchId comes from the model itself, while competitionId, seasonYear and phase are read
        // from generalInfo. Nothing is checked before the opener is called.
        matchDetailOpener.openMatchDetail(
            MatchDetailOpenerData(
                matchId = unitUiModel.matchId,
                competitionId = unitUiModel.generalInfo.matchCompetitionId,
                seasonYear = unitUiModel.generalInfo.seasonYear,
                hasBottomNavigation = true,
                phase = unitUiModel.generalInfo.phase.name
            )
        )
    }

    /**
     * Nullable width, height and sponsorCode pass through unchanged, a numeric trackingSource becomes
     * the player's tracking source (else -1); id and title become videoId and videoTitle.
     */
    fun openVideo(
        id: String,
        title: String,
        competitionId: String,
        sponsorCode: String?,
        trackingSource: String?,
        height: Double?,
        width: Double?,
        playlistType: PlaylistType
    ) {
        // For a trackingSource of "7" the player gets 7, and for null or "abc" it gets -1.
        // singleVideoMode and skipAds are always false, and playlistSubType is the enum constant's
        // name.
        val videoParams = VideoParams(
            width = width,
            height = height,
            competitionId = competitionId,
            videoId = id,
            videoTitle = title,
            trackingSource = trackingSource?.toIntOrNull() ?: -1,
            sponsorCode = sponsorCode,
            singleVideoMode = false,
            skipAds = false,
            playlistSubType = playlistType.name
        )
        // Playback starts only through videosOpener. This method returns nothing and catches
        // nothing.
        videosOpener.playVideo(videoParams)
    }

}
