/*
 * Packs one of thirty screen actions into a single Function0 object. The primary constructor
 * stores a case number and two untyped arguments. invoke dispatches on that number to a private
 * method, which casts both arguments to the types it expects and then calls a callback, view model
 * or navigation object with fields read from them. Some cases return a computed value (an Int,
 * Float, Boolean or CreationExtras) and the rest return Unit. Arguments are read only when invoke
 * runs, so a wrong type for the chosen case throws ClassCastException at that point.
 */
package com.bradara.feature.homefeed.ui

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.bradara.android.core.component.ui.compose.video.VideoCardModel
import com.bradara.feature.coefficients.components.model.CoefficientsTab
import com.bradara.feature.common.components.row.team.following.TeamAndFollowingStatus
import com.bradara.feature.core.navigation.TabUiModel
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.ShareTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.homefeed.ui.models.CompetitionWinnerUiModel
import com.bradara.feature.homefeed.ui.models.DrawCardUiModel
import com.bradara.feature.homefeed.ui.models.HFCoefficientsCardUiModel
import com.bradara.feature.homefeed.ui.models.PromoCardUiModel
import com.bradara.feature.homefeed.ui.models.TicketingCardUiModel
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.feature.inthezone.presentation.MultiActionFunction
import com.bradara.feature.match.presentation.center.MatchDetailUiState
import com.bradara.feature.match.ui.bracket.PopupState
import com.bradara.feature.match.ui.match.center.models.KeyEventsUiModel
import com.bradara.feature.match.ui.match.data.DrawItem
import com.bradara.feature.playerpages.models.PlayerDetailsHeaderUIModel
import com.bradara.feature.playerpages.models.PlayerDetailsStateModel
import com.bradara.feature.playerpages.models.TeamUIModel
import com.bradara.feature.playerpages.viewModel.PlayerDetailsViewModel
import com.bradara.feature.playerranking.models.PlayerCard
import com.bradara.feature.pollgames.components.SwitchedActionFunction
import com.bradara.feature.pollgames.states.PollGamesHomeScreenState
import com.bradara.feature.pollgames.ui.models.PageModel
import com.bradara.feature.pollgames.vm.PollGamesViewModel
import com.bradara.feature.standings.presentation.all.IAllStandingsComposeHubViewModel
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.TopPerformersCardModel
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonPlayerArg
import com.bradara.feature.teamdetail.presentation.TeamDetailViewModel
import com.bradara.feature.teamdetail.presentation.model.TeamDetailStateModel
import com.bradara.euro2016.R
import com.bradara.ucl.ui.storyteller.StorytellerMomentsHubFragment
import dagger.hilt.android.lifecycle.withCreationCallback

/**
 * Deferred action shared by several screens; [caseIndex] selects which action runs
 * with [firstArg] and [secondArg].
 */
@Suppress("UNCHECKED_CAST")
class HomeFeedDeferredAction(
    private val caseIndex: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
) : Function0<Any?> {

    /**
     * Secondary constructor for the team-click case. It fixes caseIndex at 13 and stores the
     * callback first and the team second, which is the order onTeamClick reads them back in.
     */
    constructor(
        team: TeamUIModel,
        onTeamClick: Function3<Boolean, String?, String?, Unit>,
    ) : this(13, onTeamClick, team)

    /**
     * Any index outside 0..28, negatives included, falls to else and runs onVideoClick, so an
     * unknown index fails only if the arguments are not a callback and a VideoCardModel.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> onCompetitionWinnerClick()
        1 -> coefficientsRowCount()
        2 -> onDrawCardClick()
        3 -> onPromoCardClick()
        4 -> onTicketingCardClick()
        5 -> closeHospitalityRegistration()
        6 -> navigateBack()
        7 -> tabIndex()
        8 -> onMatchDetail()
        9 -> onDrawItemClick()
        10 -> togglePopup()
        11 -> onScorerClick()
        12 -> onTeamFollowingClick()
        13 -> onTeamClick()
        14 -> comparePlayer()
        15 -> sharePlayer()
        16 -> onPlayerCardClick()
        17 -> sharePollGame()
        18 -> hasAdVideo()
        19 -> progressFraction()
        20 -> maskEndPx()
        21 -> maskStartOffset()
        22 -> selectStandingsFilter()
        23 -> onStatsTypeClick()
        24 -> toggleOverflow()
        25 -> onTopPerformersClick()
        26 -> creationExtras()
        27 -> shareTeam()
        28 -> onPairClick()
        else -> onVideoClick()
    }

    /**
     * Passes team id, competition id and placeholder flag to the callback in that order; the
     * callback's own return value is discarded.
     */
    private fun onCompetitionWinnerClick() {
        val function = firstArg as Function3<Any?, Any?, Any?, Any?>
        val model = secondArg as CompetitionWinnerUiModel
        function.invoke(model.teamId, model.competitionId, model.isPlaceholder)
    }

    /**
     * Counts the rows stored for the given tab. A tab with no entry in rowsByTab casts to null and
     * gives 0, so a missing tab and an empty map give the same result.
     */
    private fun coefficientsRowCount(): Int {
        val model = firstArg as HFCoefficientsCardUiModel
        val tab = secondArg as CoefficientsTab
        val rows = model.coefficientsData.rowsByTab[tab] as Map<*, *>?
        return rows?.size ?: 0
    }

    /**
     * Forwards the draw id and the card's current state to the two-argument callback.
     */
    private fun onDrawCardClick() {
        val function = firstArg as Function2<Any?, Any?, Any?>
        val model = secondArg as DrawCardUiModel
        function.invoke(model.drawId, model.drawCardData.state)
    }

    /**
     * Passes title, sponsor name and promo link, in that order.
     */
    private fun onPromoCardClick() {
        val function = firstArg as Function3<Any?, Any?, Any?, Any?>
        val model = secondArg as PromoCardUiModel
        function.invoke(model.title, model.sponsorName, model.promoLink)
    }

    /**
     * Only the competition id of the card's relevancy competition reaches the callback.
     */
    private fun onTicketingCardClick() {
        (firstArg as Function1<Any?, Any?>).invoke((secondArg as TicketingCardUiModel).relevancyCompetition23.competitionId)
    }

    /**
     * The host team is reset before f() is called on the controller, and the Boolean that f()
     * returns is ignored here, unlike in navigateBack.
     */
    private fun closeHospitalityRegistration() {
        val viewModel = firstArg as HospitalityRegistrationViewModel
        val navController = secondArg as NavController
        viewModel.resetHostTeam()
        navController.f()
    }

    /**
     * The caller-supplied fallback runs only when f() on the controller returns false.
     */
    private fun navigateBack() {
        val navController = firstArg as NavHostController
        val onNavigateBack = secondArg as Function0<Any?>
        if (!navController.f()) {
            onNavigateBack.invoke()
        }
    }

    /**
     * Linear search for the first entry whose tab equals the requested one. For example, tabs [A,
     * B, C] and tab C give 2, while a missing tab or an empty list gives -1. Every item checked
     * must be a TabUiModel or the cast throws.
     */
    private fun tabIndex(): Int {
        val tabs = firstArg as List<*>
        val tab = secondArg as TabUiModel.Tab
        var index = 0
        for (item in tabs) {
            if ((item as TabUiModel).tab == tab) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * Forwards the match wrapper held by the current detail state.
     */
    private fun onMatchDetail() {
        (firstArg as Function1<Any?, Any?>).invoke((secondArg as MatchDetailUiState).matchWrapper)
    }

    /**
     * Id and state come from the item's nested card data, but the competition id comes from the
     * item itself.
     */
    private fun onDrawItemClick() {
        val function = firstArg as Function3<Any?, Any?, Any?, Any?>
        val item = secondArg as DrawItem
        val drawCardData = item.drawCardData
        function.invoke(drawCardData.id, drawCardData.state, item.competitionId)
    }

    private fun togglePopup() {
        val state = firstArg as PopupState
        val onVisibilityChanged = secondArg as Function1<Any?, Any?>
        // The flag is flipped first and then isVisible is read back, so the callback receives the
        // value the state holds after the update.
        state.updateVisibility(!state.isVisible)
        val value = state.isVisible
        onVisibilityChanged.invoke(value)
    }

    /**
     * Passes the scorer's player id and detail params to the callback.
     */
    private fun onScorerClick() {
        val function = firstArg as Function2<Any?, Any?, Any?>
        val scorer = secondArg as KeyEventsUiModel.ScorerModel
        function.invoke(scorer.playerId, scorer.playerDetailParams)
    }

    /**
     * Only the team part of the team-and-status model is forwarded.
     */
    private fun onTeamFollowingClick() {
        (firstArg as Function1<Any?, Any?>).invoke((secondArg as TeamAndFollowingStatus).team)
    }

    /**
     * Arguments are passed as browser flag, url, id; the callback must expect that order.
     */
    private fun onTeamClick() {
        val team = secondArg as TeamUIModel
        (firstArg as Function3<Any?, Any?, Any?, Any?>).invoke(team.shouldOpenInBrowser, team.url, team.id)
    }

    /**
     * Records a compare click, then takes one of two paths. With a known player slug it builds the
     * full comparison arguments from the header and opens the comparison directly; without one it
     * hands the header to openStatsComparison on the view model.
     */
    private fun comparePlayer() {
        val viewModel = firstArg as PlayerDetailsViewModel
        val headerUIModel = secondArg as PlayerDetailsHeaderUIModel
        GlobalTrackerHelper.Click.track(
            ClickTrackingDefinition("player_page_compare", "Compare player", "player page"),
        )
        val compareSlug = viewModel.playerSlug
        if (compareSlug != null) {
            val competitionId = viewModel.getCompetitionId()
            val playerId = viewModel.playerId
            val statsComparisonOpener = viewModel.openersService.statsComparisonOpener
            val player = StatsComparisonPlayerArg.Match(competitionId, competitionId, compareSlug)
            val firstTeam = headerUIModel.firstTeam
            val fieldPosition = headerUIModel.fieldPosition
            val playerTeams = headerUIModel.playerTeams
            // Missing header values become empty strings. No first team gives an empty team id and
            // logo url, and the name falls back from last name to display name to empty.
            val playerTeamId = firstTeam?.id ?: ""
            val playerImageUrl = headerUIModel.avatarImageUrl ?: ""
            val playerName = headerUIModel.lastName ?: headerUIModel.displayName ?: ""
            // ordinal stays null when the header has no field position.
            val ordinal = fieldPosition?.ordinal
            // isNationalTeam picks the national team name, otherwise the club team name, with
            // empty when that team is absent.
            val teamName = if (headerUIModel.isNationalTeam) {
                playerTeams?.nationalTeam?.name ?: ""
            } else {
                playerTeams?.clubTeam?.name ?: ""
            }
            val countryCode = headerUIModel.countryCode
            val teamLogoUrl = firstTeam?.logoData?.originalUrls?.small ?: ""
            val nationTeamId = headerUIModel.nationTeamId
            val isPlayerNationalTeam = headerUIModel.isNationalTeam
            statsComparisonOpener.openPlayerComparison(
                StatsComparisonArgs.StatsComparisonPlayerArgs(
                    player,
                    playerId,
                    playerTeamId,
                    playerName,
                    teamName,
                    ordinal,
                    playerImageUrl,
                    countryCode,
                    teamLogoUrl,
                    isPlayerNationalTeam,
                    nationTeamId,
                ),
                null,
                null,
            )
        } else {
            viewModel.openStatsComparison(headerUIModel, null)
        }
    }

    private fun sharePlayer() {
        val viewModel = firstArg as PlayerDetailsViewModel
        val shareUrl = secondArg as String
        // Tracking runs only when the state is a success whose header has an international name; a
        // loading or error state still shares, just without tracking.
        val success = viewModel.state.value as? UIState.Success<*>
        val internationalName = (success?.data as PlayerDetailsStateModel?)?.playerHeader?.internationalName
        if (internationalName != null) {
            GlobalTrackerHelper.prepare()
            // For example, international name abc gives screen name players/abc/ and the label
            // "Share player - players/abc/".
            val screenName = "players/$internationalName/"
            GlobalTrackerHelper.Share.track(
                ShareTrackingDefinition(
                    "Share player - [PLACEHOLDER_SCREEN_NAME]".replace("[PLACEHOLDER_SCREEN_NAME]", screenName),
                    "player page",
                ),
            )
        }
        // The chooser title comes from a string resource, and the third argument to
        // createShareIntent is an empty string.
        val chooserTitle = viewModel.context.getString(R.string.core_lib_share_app_chooser)
        val intent = ShareHelper.createShareIntent(shareUrl, chooserTitle, "")
        viewModel.navigator.openIntent(intent)
    }

    /**
     * Passes the card data's player id and detail params to the navigation callback.
     */
    private fun onPlayerCardClick() {
        val onNavigate = firstArg as Function2<Any?, Any?, Any?>
        val data = (secondArg as PlayerCard).data
        onNavigate.invoke(data.playerId, data.playerDetailParams)
    }

    /**
     * The context is wrapped in a MultiActionFunction with case 3 before it reaches the view
     * model's share handler.
     */
    private fun sharePollGame() {
        val viewModel = firstArg as PollGamesViewModel
        val context = secondArg as Context
        viewModel.onShareButtonClick(MultiActionFunction(context, 3))
    }

    private fun hasAdVideo(): Boolean {
        val pages = firstArg as List<*>
        val state = secondArg as PollGamesHomeScreenState
        // getOrNull turns an index past either end of the list into null, which counts as no ad
        // video.
        val page = pages.getOrNull(state.currentPageIndex) as PageModel?
        return page?.adVideoAsset != null
    }

    /**
     * Divides current progress by the auto-scroll duration and clamps the result to 0..1. For
     * example, 1500 of 3000 gives 0.5, and 4000 of 3000 gives 1.
     */
    private fun progressFraction(): Float {
        val currentProgress = firstArg as State<*>
        val autoScrollDuration = secondArg as State<*>
        return ((currentProgress.value as Number).toFloat() / (autoScrollDuration.value as Number).toFloat())
            .coerceIn(0.0f, 1.0f)
    }

    /**
     * Reads a Dp from the state and passes its raw value to W1 on the Density, returning that
     * result as is.
     */
    private fun maskEndPx() = (firstArg as Density).W1(((secondArg as State<*>).value as Dp).value)

    /**
     * Returns the scroll position while it is at or below the mask start, and the truncated mask
     * start once scrolling passes it. For example, with mask start 100.7, scroll 40 gives 40 and
     * scroll 150 gives 100.
     */
    private fun maskStartOffset(): Int {
        val scrollState = firstArg as ScrollState
        val maskStart = secondArg as State<*>
        val scrollValue = scrollState.value
        val maskStartValue = (maskStart.value as Number).toFloat()
        return if (scrollValue <= maskStartValue) scrollValue else maskStartValue.toInt()
    }

    /**
     * The filter key is passed through as a String without checks.
     */
    private fun selectStandingsFilter() {
        (firstArg as IAllStandingsComposeHubViewModel).selectFilter(secondArg as String)
    }

    /**
     * Forwards the clicked stats type to the callback.
     */
    private fun onStatsTypeClick() {
        (firstArg as Function1<Any?, Any?>).invoke(secondArg as Stats.Type)
    }

    /**
     * Flips the flag only when the list has two or more items; with zero or one item the state is
     * left unchanged. The state must already hold a Boolean, since null fails the cast.
     */
    private fun toggleOverflow() {
        val statsCarouselItemsModels = firstArg as List<*>
        val isOverflowDraw = secondArg as MutableState<Any?>
        if (statsCarouselItemsModels.size > 1) {
            isOverflowDraw.value = !(isOverflowDraw.value as Boolean)
        }
    }

    /**
     * Passes the competition id and the carousel item's stats type, in that order.
     */
    private fun onTopPerformersClick() {
        val onNavigate = firstArg as Function2<Any?, Any?, Any?>
        val model = secondArg as TopPerformersCardModel
        onNavigate.invoke(model.competitionId, model.statsCarouselItemData.type)
    }

    /**
     * Starts from the fragment's default creation extras and adds a Hilt creation callback that
     * wraps the hub type in a SwitchedActionFunction with case 6.
     */
    private fun creationExtras(): CreationExtras {
        val fragment = firstArg as StorytellerMomentsHubFragment
        val hubType = secondArg as String
        return fragment.defaultViewModelCreationExtras.withCreationCallback(SwitchedActionFunction(hubType, 6))
    }

    /**
     * Same flow as sharePlayer, but for the team page. Tracking runs only for a success state, the
     * name falls back from international to display name, and the intent opens regardless of
     * state.
     */
    private fun shareTeam() {
        val viewModel = firstArg as TeamDetailViewModel
        val shareUrl = secondArg as String
        val uiState = viewModel.uiState.value
        if (uiState is UIState.Success<*>) {
            val team = (uiState.data as TeamDetailStateModel).team
            val internationalName = team.internationalName ?: team.displayName
            val screenName = "team/$internationalName/"
            GlobalTrackerHelper.Share.track(
                ShareTrackingDefinition(
                    "Share team - [PLACEHOLDER_SCREEN_NAME]".replace("[PLACEHOLDER_SCREEN_NAME]", screenName),
                    "team page",
                ),
            )
        }
        // Takes the chooser title from the view model's application instead of a separate context.
        val chooserTitle = viewModel.application.getString(R.string.core_lib_share_app_chooser)
        val intent = ShareHelper.createShareIntent(shareUrl, chooserTitle, "")
        viewModel.navigator.openIntent(intent)
    }

    /**
     * Unpacks the pair into the callback's two arguments, first then second; either may be null.
     */
    private fun onPairClick() {
        val function = firstArg as Function2<Any?, Any?, Any?>
        val pair = secondArg as Pair<*, *>
        function.invoke(pair.first, pair.second)
    }

    /**
     * Fallback for every unmatched index: forwards the video card model to the callback.
     */
    private fun onVideoClick() {
        (firstArg as Function1<Any?, Any?>).invoke(secondArg as VideoCardModel)
    }
}
