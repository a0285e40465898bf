/*
 * Packs many small callbacks into one three-argument function object. The index fixed at
 * construction picks a branch, and first and second hold the values that branch needs; they are
 * cast back to their expected types on each call. Branches 0–8 forward to functions that render
 * list items, rows or a body, or that bind a skill item. Branches 9–18 turn a push-notification or
 * universal-link output into a call on an opener, and most of them also call setSkipped(true) on
 * the OnboardingFlowManager. Branches 19–26 emit Compose content inline or apply a typeface span,
 * and any other index renders a team stats card.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardComponentKt
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.feature.audiodescriptive.AudioDescriptiveOpener
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.MomentsHubOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.navigation.TeamDetailTab
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.draw.DrawDetailViewState
import com.bradara.feature.draw.procedure.DrawProcedureScreenKt
import com.bradara.feature.eidos.ui.components.card.VideoCardComposeComponentKt
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.podcast.presentation.PodcastOpener
import com.bradara.feature.stats.hub.StatsHubOpener
import com.bradara.feature.stats.hub.model.StatsHubTabType
import com.bradara.feature.ticketing.TicketingOpener
import com.bradara.feature.ticketing.ui.keysteps.KeyStepsComponentKt
import com.bradara.feature.ticketing.ui.models.KeyStepsUIModel
import com.bradara.feature.topscorer.TopScorerOpener
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterSkillLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.LeagueMDStatsFragmentKt
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.LeagueMDStatsTeamCardKt
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.LeagueMatchDayStatsUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.LeagueMDStatsCardUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.PlayerLeagueStatsItem
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.OverallLeagueStatsUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.StandingUiState
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.NewJoineeMessageCardData
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.StandingPageKt
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardBodyItemData
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardBodyRowItemKt
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.PointSummaryUiState
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.PointSummaryScreenKt
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill.SkillBottomSheetDialog
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill.SkillUiModel
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.ui.draw.DrawDetailComposeFragment
import com.bradara.ucl.ui.draw.DrawDetailScreenLambda
import com.bradara.ucl.ui.profile.ProfileScreenAction
import com.bradara.ucl.ui.profile.ProfileScreenKt
import com.bradara.ucl.ui.profile.ProfileScreenState
import com.bradara.ucl.ui.profile.ProfileScreenViewModel
import app.ticketing.keysteps.KeyStepClickAction
import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref
import kotlin.text.StringsKt
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import timber.log.Timber

/**
 * Shared three-argument lambda; [index] selects which body runs, [first] and [second] are the captured values.
 */
@Suppress("UNCHECKED_CAST")
class LeagueDashboardLambda(
    val index: Int,
    val first: Any?,
    val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Secondary constructor with a different argument order: value is stored in first and the
     * function in second. Branches that cast second to a callback therefore receive it from here,
     * whatever order the caller used.
     */
    constructor(function: Function1<*, *>, value: Any?, index: Int) : this(index, value, function)

    /**
     * Each call casts first, second and p1–p3 to the types the chosen branch expects. If the index
     * and the arguments do not match, the failure is a ClassCastException here, not at
     * construction. Branches 0–8 and the final else return whatever their delegate returns;
     * branches 9–26 return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Index values outside 0–26, including negative ones, all fall to the final else and are
        // treated as a team stats card call.
        when (index) {
            // In the list-item branches p1 is the item scope, p2 the Composer and p3 the
            // changed-flags integer, which is passed on unchanged.
            0 -> return LeagueDashboardKt.matchDayStatsItem(
                first as LeagueMatchDayStatsUiModel, second as Function1<*, *>, p1 as LazyItemScope,
                p2 as Composer, p3 as Int
            )
            1 -> return LeagueDashboardKt.overallStatsItem(
                first as OverallLeagueStatsUiModel, second as Function1<*, *>, p1 as LazyItemScope,
                p2 as Composer, p3 as Int
            )
            // Unlike its neighbours, this branch passes second (the callback) before first (the
            // item) to its delegate.
            2 -> return LeagueMDStatsFragmentKt.playerStatsItem(
                second as Function1<*, *>, first as PlayerLeagueStatsItem, p1 as LazyItemScope,
                p2 as Composer, p3 as Int
            )
            3 -> return StandingPageKt.renderSponsorBanner(
                first as Sponsor, second as Function1<*, *>, p1 as LazyItemScope, p2 as Composer, p3 as Int
            )
            4 -> return StandingPageKt.renderNewJoineeMessage(
                first as NewJoineeMessageCardData, second as Function1<*, *>, p1 as LazyItemScope,
                p2 as Composer, p3 as Int
            )
            // Here second is a ScrollState rather than a callback; branch 6 takes the same type
            // for its row content.
            5 -> return StandingPageKt.renderStandingTable(
                first as StandingUiState, second as ScrollState, p1 as LazyItemScope, p2 as Composer, p3 as Int
            )
            // p1 is a BoxScope, not a LazyItemScope, so this instance must be invoked from a Box
            // content slot.
            6 -> return LeaderboardBodyRowItemKt.invokeSelfHighlightRowContent(
                first as LeaderboardBodyItemData.LeaderboardItem, second as ScrollState, p1 as BoxScope,
                p2 as Composer, p3 as Int
            )
            // p1 is PaddingValues and second is a no-argument callback.
            7 -> return PointSummaryScreenKt.recomposeUserPointSummaryBody(
                first as PointSummaryUiState, second as Function0<*>, p1 as PaddingValues, p2 as Composer, p3 as Int
            )
            // This is not a composable call: p1 is an Int position, p2 the item view binding and
            // p3 the SkillUiModel. first is an IntRef whose single mutable value is shared by
            // every call made through this instance.
            8 -> return SkillBottomSheetDialog.bindSkillItem(
                first as Ref.IntRef, second as SkillBottomSheetDialog, p1 as Int,
                p2 as UclfantasyItemNewFilterSkillLayoutBinding, p3 as SkillUiModel
            )
            // Article deep link. If the output is neither a push-notification nor a universal-link
            // output, each when below throws NoWhenBranchMatchedException.
            9 -> {
                val articleDetailsActivityOpener = first as OnboardingFlowManager
                val articleDetailOpener = second as ArticleDetailOpener
                val output = p1 as AppLinkerOutput
                val competitionId = output.competitionId
                // Push notifications carry the article id under "id" and universal links under
                // "articleId"; if the key is absent the result is null.
                val articleIdString = when (output) {
                    is PushNotificationAppLinkerOutput -> output.notification.data["id"] as String?
                    is UniversalLinkAppLinkerOutput -> output.link.parameters["articleId"] as String?
                    else -> throw NoWhenBranchMatchedException()
                }
                val anchorToOpen = when (output) {
                    is PushNotificationAppLinkerOutput -> output.notification.data["anchor"] as String?
                    is UniversalLinkAppLinkerOutput -> output.link.parameters["anchor"] as String?
                    else -> throw NoWhenBranchMatchedException()
                }
                // A null anchor stays null. Otherwise the anchor passes through StringsKt.J with
                // "#" before it is put on the params.
                val anchorToOpenWithoutAnchor = anchorToOpen?.let {
                    StringsKt.J(it, "#")
                }
                // Without an article id nothing opens and setSkipped is not called, but the log
                // line below still runs.
                if (articleIdString != null) {
                    articleDetailsActivityOpener.setSkipped(true)
                    // All four builder fields are set before build(). anchorToOpen may be null
                    // there.
                    val builder = ArticleDetailParams.Builder()
                    builder.articleId = articleIdString
                    builder.fromDeepLink = true
                    builder.anchorToOpen = anchorToOpenWithoutAnchor
                    builder.competitionId = competitionId
                    articleDetailOpener.open(builder.build())
                }
                Timber.a.a("Open Article from link")
                return Unit
            }
            // Audio-descriptive deep link. Unlike the other link branches, first is a Navigator
            // here and setSkipped is never called.
            10 -> {
                val matchDetailsActivityOpener = first as Navigator
                val audioDescriptiveOpener = second as AudioDescriptiveOpener
                val output = p1 as AppLinkerOutput
                // Both sources are read as one key-value payload, so push and link share the same
                // keys, matchId and language.
                val deeplinkPayload = when (output) {
                    is PushNotificationAppLinkerOutput -> output.notification.data
                    is UniversalLinkAppLinkerOutput -> output.link.parameters
                    else -> throw NoWhenBranchMatchedException()
                }
                val matchId = deeplinkPayload["matchId"] as String?
                val language = deeplinkPayload["language"] as String?
                if (matchId != null) {
                    // With a match id, that match opens directly and language may be null. For
                    // example, matchId "123" with no language key opens match "123" with a null
                    // language.
                    matchDetailsActivityOpener.openAudioDescriptiveMatch(matchId, language)
                } else {
                    // Without a match id, the general audio-descriptive screen opens and any
                    // language value is ignored.
                    audioDescriptiveOpener.open()
                }
                return Unit
            }
            // Moments hub: p1 is not read. The competition comes from CompetitionHelper's
            // currently selected competition rather than from the link.
            11 -> {
                val momentsActivityOpener = first as OnboardingFlowManager
                val momentsHubOpener = second as MomentsHubOpener
                val competitionId = CompetitionHelper.getSelectedCompetition().competitionId
                momentsActivityOpener.setSkipped(true)
                momentsHubOpener.openMomentsHub(competitionId)
                return Unit
            }
            12 -> {
                val playerDetailsActivityOpener = first as OnboardingFlowManager
                val playerDetailOpener = second as PlayerDetailOpener
                val output = p1 as AppLinkerOutput
                val competitionId = output.competitionId
                val playerId = when (output) {
                    is PushNotificationAppLinkerOutput -> output.notification.data["id"] as String?
                    is UniversalLinkAppLinkerOutput -> output.link.parameters["playerId"] as String?
                    else -> throw NoWhenBranchMatchedException()
                }
                // setSkipped(true) runs before the id check. It therefore happens even when no
                // player id is present and nothing opens.
                playerDetailsActivityOpener.setSkipped(true)
                if (playerId != null) {
                    // The player id passes through StringsKt.K with "/". The params list holds a
                    // single PlayerDetailParams built from the link's competition id.
                    playerDetailOpener.openPlayerDetail(
                        CollectionsKt.j(arrayOf(PlayerDetailParams(competitionId))),
                        StringsKt.K(playerId, "/")
                    )
                }
                return Unit
            }
            13 -> {
                val podcastActivityOpener = first as OnboardingFlowManager
                val podcastOpener = second as PodcastOpener
                val output = p1 as AppLinkerOutput
                // Both sources use the same key, "podcastId".
                val podcastId = when (output) {
                    is PushNotificationAppLinkerOutput -> output.notification.data["podcastId"] as String?
                    is UniversalLinkAppLinkerOutput -> output.link.parameters["podcastId"] as String?
                    else -> throw NoWhenBranchMatchedException()
                }
                podcastActivityOpener.setSkipped(true)
                // podcastId may be null here and is passed on as is; no null check guards this
                // call.
                podcastOpener.openPodcast(podcastId)
                return Unit
            }
            14 -> {
                val statsActivityOpener = first as OnboardingFlowManager
                val statsHubOpener = second as StatsHubOpener
                val output = p1 as AppLinkerOutput
                val competitionId = output.competitionId
                statsActivityOpener.setSkipped(true)
                val competitionSlug = when (output) {
                    is PushNotificationAppLinkerOutput -> output.notification.data["competitionSlug"] as String?
                    is UniversalLinkAppLinkerOutput -> output.link.parameters["competitionSlug"] as String?
                    else -> throw NoWhenBranchMatchedException()
                }
                // The tab key differs by source: push notifications reuse "id", while universal
                // links use "type".
                val type = when (output) {
                    is PushNotificationAppLinkerOutput -> output.notification.data["id"] as String?
                    is UniversalLinkAppLinkerOutput -> output.link.parameters["type"] as String?
                    else -> throw NoWhenBranchMatchedException()
                }
                val phase = when (output) {
                    is PushNotificationAppLinkerOutput -> output.notification.data["phase"] as String?
                    is UniversalLinkAppLinkerOutput -> output.link.parameters["phase"] as String?
                    else -> throw NoWhenBranchMatchedException()
                }
                // Qualifying is checked first. Phase "qualifying" or slug "european-qualifiers"
                // gives QUALIFYING whatever the other value is. Otherwise slug
                // "womensnationsleague" gives PREQUALIFYING, and anything else, including null,
                // gives TOURNAMENT. For example, slug "womensnationsleague" with phase
                // "qualifying" yields QUALIFYING, and with phase "league" it yields PREQUALIFYING.
                val phaseModel = if (phase != "qualifying" && competitionSlug != "european-qualifiers") {
                    if (competitionSlug == "womensnationsleague") {
                        CompetitionPhaseModel.PREQUALIFYING
                    } else {
                        CompetitionPhaseModel.TOURNAMENT
                    }
                } else {
                    CompetitionPhaseModel.QUALIFYING
                }
                // Matching is exact and case-sensitive. "players" maps to PLAYERS, and "clubs" or
                // "teams" map to TEAMS. Null or any other value, such as "Players", gives
                // OVERVIEW.
                val tabType = when (type) {
                    "players" -> StatsHubTabType.PLAYERS
                    "clubs", "teams" -> StatsHubTabType.TEAMS
                    else -> StatsHubTabType.OVERVIEW
                }
                statsHubOpener.openStatsHub(competitionId, tabType, phaseModel)
                return Unit
            }
            15 -> {
                val teamDetailsActivityOpener = first as OnboardingFlowManager
                val teamDetailOpener = second as TeamDetailOpener
                val output = p1 as AppLinkerOutput
                val competitionId = output.competitionId
                // Both sources use the key "id" for the team.
                val teamId = when (output) {
                    is PushNotificationAppLinkerOutput -> output.notification.data["id"] as String?
                    is UniversalLinkAppLinkerOutput -> output.link.parameters["id"] as String?
                    else -> throw NoWhenBranchMatchedException()
                }
                val tabString = when (output) {
                    is PushNotificationAppLinkerOutput -> output.notification.data["tab"] as String?
                    is UniversalLinkAppLinkerOutput -> output.link.parameters["tab"] as String?
                    else -> throw NoWhenBranchMatchedException()
                }
                // Unknown or missing tab values, such as "news" or null, open the OVERVIEW tab.
                val teamDetailTab = when (tabString) {
                    "statistics" -> TeamDetailTab.STATISTICS
                    "squad" -> TeamDetailTab.SQUAD
                    "matches" -> TeamDetailTab.MATCHES
                    "standings" -> TeamDetailTab.STANDINGS
                    else -> TeamDetailTab.OVERVIEW
                }
                // As in the player branch, setSkipped runs even when the team id is null and
                // nothing opens.
                teamDetailsActivityOpener.setSkipped(true)
                if (teamId != null) {
                    // The team id passes through StringsKt.K with "/" and then StringsKt.c0 with
                    // "--". It is passed together with the link's competition id and the mapped
                    // tab.
                    teamDetailOpener.openTeamDetail(
                        StringsKt.c0(StringsKt.K(teamId, "/"), "--"),
                        competitionId,
                        tab = teamDetailTab
                    )
                }
                return Unit
            }
            // The ticketing, top-scorer and profile branches read only the competition id from the
            // output. Each calls setSkipped(true) and then opens its screen.
            16 -> {
                val ticketActivityOpener = first as OnboardingFlowManager
                val ticketingOpener = second as TicketingOpener
                val output = p1 as AppLinkerOutput
                val competitionId = output.competitionId
                ticketActivityOpener.setSkipped(true)
                ticketingOpener.openTicketing(competitionId)
                return Unit
            }
            17 -> {
                val topScorerActivityOpener = first as OnboardingFlowManager
                val topScorerOpener = second as TopScorerOpener
                val output = p1 as AppLinkerOutput
                // The log call comes before setSkipped and the open call, so it is written even if
                // either of them throws.
                Timber.a.a("Open Top Scorer from links")
                val competitionId = output.competitionId
                topScorerActivityOpener.setSkipped(true)
                topScorerOpener.openTopScorers(competitionId)
                return Unit
            }
            18 -> {
                val profileActivityOpener = first as OnboardingFlowManager
                val profileOpener = second as ProfileOpener
                val output = p1 as AppLinkerOutput
                val competitionId = output.competitionId
                profileActivityOpener.setSkipped(true)
                profileOpener.openProfile(competitionId)
                return Unit
            }
            19 -> {
                // Dropdown menu item label
                val labelOf = second as Function1<Any?, Any?>
                val composer = p2 as Composer
                val changed = p3 as Int
                // Two inputs choose between emitting the label and skipToGroupEnd: bit 0 of
                // changed, and whether the 0x11 bits differ from 16. For example, changed = 16 has
                // bit 0 clear and masks to 16, so both inputs are false.
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    // labelOf(first) must return a String, otherwise the cast fails. No other text
                    // argument varies between calls.
                    TextKt.b(
                        labelOf.invoke(first) as String, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Draw procedure body: p1 is the finish flag, which is forwarded into the nested
            // DrawDetailScreenLambda.
            20 -> {
                val uiState = first as UIState<*>
                val fragment = second as DrawDetailComposeFragment
                val finish = p1 as Boolean
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 1–2 of changed are both zero, they are filled from
                // composer.changed(finish): 4 if finish changed, 2 otherwise. For example, changed
                // = 0 with a new finish value becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(finish)) 4 else 2
                }
                // The check then uses bit 0 and whether the 0x13 bits differ from 18, so the
                // finish bits set just above take part in it.
                if (composer.A(changed and 1, (changed and 0x13) != 18)) {
                    // Nothing is drawn unless uiState is a Success whose DrawDetailViewState has a
                    // non-null draw. Any other state, or null data, takes the empty branch.
                    val success = uiState as? UIState.Success<*>
                    val draw = (success?.data as DrawDetailViewState?)?.draw
                    if (draw == null) {
                        composer.q(-1609147369)
                    } else {
                        composer.q(-1609147368)
                        // The screen gets the draw's procedureArticleId and the fragment's
                        // viewModel. Its content is a new DrawDetailScreenLambda holding fragment
                        // and finish, passed through ComposableLambdaKt.c.
                        DrawProcedureScreenKt.DrawProcedureScreen(
                            draw.procedureArticleId, null, fragment.viewModel,
                            ComposableLambdaKt.c(-1046040610, composer, DrawDetailScreenLambda(fragment, finish)),
                            composer, 3072
                        )
                    }
                    composer.n()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                // Profile header: ProfileHeader is called with no skip check around it, so it runs
                // on every invocation.
                val scaffoldState = first as CollapsingToolbarScaffoldState
                val screenState = second as ProfileScreenState
                val scope = p1 as CollapsingToolbarScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The bits 0x0e of the incoming changed value are kept and 0x8030 is added. For
                // example, changed = 6 gives 0x8036.
                ProfileScreenKt.ProfileHeader(
                    scope, scaffoldState, null, screenState.header, screenState.user, composer,
                    changed and 0xe or 0x8030
                )
                return Unit
            }
            // Profile toolbar; p3 is not read in this branch.
            22 -> {
                val scaffoldState = first as CollapsingToolbarScaffoldState
                val viewModel = second as ProfileScreenViewModel
                val scope = p1 as CollapsingToolbarScope
                val composer = p2 as Composer
                val modifier = scope.a(SizeKt.e(Modifier, 1.0f))
                val title = StringResources_androidKt.c(composer, com.bradara.euro2016.R.string.title_profile)
                // Title visibility follows the collapse progress of the toolbar
                val collapseFraction = 1 - scaffoldState.a.g()
                // The action is remembered in the composition and rebuilt only when the viewModel
                // check reports a change or nothing is stored yet. This keeps one callback
                // instance across recompositions.
                val invalid = composer.I(viewModel)
                var onAction = composer.rememberedValue()
                if (invalid || onAction === Composer.Empty) {
                    onAction = ProfileScreenAction(viewModel, 1)
                    composer.updateRememberedValue(onAction)
                }
                ProfileScreenKt.ProfileToolbar(
                    collapseFraction, 0, 0, composer, modifier, title, onAction as Function0<*>
                )
                return Unit
            }
            // Key steps list: one KeyStepItem is emitted per step, in list order, and an empty
            // steps list emits nothing.
            23 -> {
                val keySteps = first as KeyStepsUIModel
                val onStepClick = second as Function1<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    for (step in keySteps.steps) {
                        // Each step gets its own remembered click action, rebuilt when either the
                        // callback or that step changes. The non-short-circuit `or` makes sure
                        // both composer checks run on every pass.
                        val invalid = composer.p(onStepClick) or composer.I(step)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = KeyStepClickAction(onStepClick, step, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        KeyStepsComponentKt.KeyStepItem(step, true, onClick as Function0<*>, composer, 48)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                // Applies the resolved typeface of a span style to the given range
                val spannable = first as Spannable
                val resolveTypeface = second as androidx.compose.ui.text.platform.a_2
                val style = p1 as SpanStyle
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = style.fontFamily
                // Missing style fields default to Normal weight, Normal style and synthesis All.
                // fontFamily is passed as is and may be null.
                val fontWeight = style.fontWeight ?: FontWeight.Normal
                val fontStyle = style.fontStyle ?: FontStyle.Normal
                val fontSynthesis = style.fontSynthesis ?: FontSynthesis.All
                // The resolver's result must be a Typeface, otherwise the cast fails. start and
                // end come straight from p2 and p3, so they must lie within the spannable's
                // length.
                val typeface = resolveTypeface.invoke(fontFamily, fontWeight, fontStyle, fontSynthesis) as Typeface
                // The span is exclusive at both ends, so text inserted at start or end does not
                // take this typeface.
                spannable.setSpan(TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                return Unit
            }
            // Media card: p1 is not read, and nothing is remembered in this branch.
            25 -> {
                val mediaCard = first as VerticalMediaCardModel
                val onCardClick = second as Function1<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    // Only the model and the click callback vary between calls; every other
                    // argument is a fixed constant.
                    VerticalMediaCardComponentKt.VerticalMediaCard(
                        null, mediaCard, onCardClick, ContentScale.Companion.a, composer, 3136, 1
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                // A null video is allowed and leads to the empty branch below rather than a failed
                // cast.
                val video = first as VideoCardUiModel?
                val onVideoClick = second as Function1<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    if (video == null) {
                        composer.q(78932543)
                    } else {
                        composer.q(78932544)
                        // Top, start and end padding all use the theme's spacing.m, and bottom is
                        // 0.
                        val top = UefaTheme.dimensions(composer).spacing.m
                        val start = UefaTheme.dimensions(composer).spacing.m
                        val end = UefaTheme.dimensions(composer).spacing.m
                        val modifier = PaddingKt.j(Modifier, start, top, end, 0.0f, 8)
                        // The click wrapper is remembered and rebuilt only when onVideoClick
                        // changes, so VideoCard receives the same Function2 across recompositions.
                        val invalid = composer.p(onVideoClick)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = androidx.compose.foundation.lazy.grid.d_2(onVideoClick, 3)
                            composer.updateRememberedValue(onClick)
                        }
                        VideoCardComposeComponentKt.VideoCard(
                            modifier, video, null, null, null, onClick as Function2<*, *, *>, composer, 64, 28
                        )
                    }
                    composer.n()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> return LeagueMDStatsTeamCardKt.LeagueMDStatsTeamCard(
                first as LeagueMDStatsCardUiModel.MDTeamStatCardUiModel, second as Function1<*, *>,
                p1 as ColumnScope, p2 as Composer, p3 as Int
            )
        }
    }
}
