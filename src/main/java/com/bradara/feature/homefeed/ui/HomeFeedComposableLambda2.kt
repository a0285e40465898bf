/*
 * Turns one stored call into a two-argument function that a composer can invoke later, choosing
 * among thirty composable calls by the value of branch. Each instance keeps three untyped argument
 * slots plus an Int, and invoke casts them back to the parameter types of the chosen callee,
 * taking the Composer from p1. Most branches forward changedFlags ORed with 0x1 through
 * RecomposeScopeImplKt.a. Branches 18, 22 and 26 pass changedFlags as an ordinary argument
 * instead, and branch 26 lays out its column inline rather than calling a single composable. A
 * wrong pairing of branch and slot contents fails only when invoke runs, with a ClassCastException
 * or NullPointerException.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.google.accompanist.pager.PagerState
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.homefeed.ui.models.PodcastCardUiModel
import com.bradara.feature.homefeed.ui.models.SpectatorCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsoredVideoCardUiModel
import com.bradara.feature.homefeed.ui.models.TicketingCardUiModel
import com.bradara.feature.homefeed.ui.models.TopScorerCardUiModel
import com.bradara.feature.homefeed.ui.models.VideoStreamCardUiModel
import com.bradara.feature.homefeed.ui.models.WebViewCardUiModel
import com.bradara.feature.hospitality.compose.HospitalityToolbar
import com.bradara.feature.match.presentation.allmatches.MatchTabRow
import com.bradara.feature.match.ui.bracket.PopupState
import com.bradara.feature.match.ui.bracket.TooltipPopup
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.bracket.unit.PreHeaderComponent
import com.bradara.feature.match.ui.data.BaseMatchUnitFooterData
import com.bradara.feature.match.ui.data.BaseMatchUnitHeaderData
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.SeasonMatchHeaderData
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardUiModel
import com.bradara.feature.match.ui.match.center.KeyEventsList
import com.bradara.feature.match.ui.match.center.MatchHeaderBackground
import com.bradara.feature.match.ui.match.matchunit.MatchSize
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitHeaderComponent
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitPlacement
import com.bradara.feature.match.ui.match.matchunit.horizontal.SeasonMatchHeaderComponent
import com.bradara.feature.match.ui.match.matchunit.horizontal.matchUnitTeam
import com.bradara.feature.match.ui.match.matchunit.sizeL.MatchUnitContent
import com.bradara.feature.permissions.component.NotificationSettingsSwitcher
import com.bradara.feature.permissions.compose.NotificationPermissionModel
import com.bradara.feature.permissions.data.NotificationSettingsSwitcherModel
import com.bradara.feature.podcast.components.AudioStreamingState
import com.bradara.feature.podcast.components.CoverArt
import com.bradara.feature.pollgames.components.NomineeVoteButton
import com.bradara.feature.pollgames.components.VoteButton
import com.bradara.feature.pollgames.ui.components.PollgamesToolbar
import com.bradara.feature.pollgames.ui.models.NomineeInfo
import com.bradara.feature.pollgames.ui.models.PollgamesStatusLabelUiModel
import com.bradara.feature.simulator.compose.panel.BracketHeaderRow
import com.bradara.feature.simulator.compose.panel.MatchdaySelector
import com.bradara.feature.simulator.compose.panel.SimulatorResultsHeaderComponent
import com.bradara.feature.simulator.compose.panel.data.SimulatorMatchdaySelectorUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPageData
import com.bradara.feature.standings.compose.all.CompetitionHorizontalTabs
import com.bradara.feature.teamdetail.presentation.subscreens.squad.PlayerList
import com.bradara.feature.teamdetail.presentation.subscreens.squad.SectionTitle
import com.bradara.feature.ticketing.ui.TeamItem
import com.bradara.calmetra.bracket.core.screens.recomposeView
import com.bradara.calmetra.bracket.core.screens.tutorialScreenContent
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.bracket.core.viewmodel.TutorialViewModel
import me.onebone.toolbar.CollapsingToolbarScope

/**
 * The meaning of first, second and third depends entirely on branch, so an instance is only usable
 * when all three were stored in the order its branch casts them. The fields are public vals, fixed
 * at construction.
 */
@Suppress("UNCHECKED_CAST")
class HomeFeedComposableLambda2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val changedFlags: Int,
    // Selects which composable this lambda restarts.
    @JvmField val branch: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Used for branch 11; the scope comes first in this parameter list but is stored in second,
     * and branch 11 reads it back from second. Passing the scope into first through the primary
     * constructor instead would fail the CollapsingToolbarScope cast.
     */
    constructor(second: CollapsingToolbarScope, first: Modifier, third: Int?, changedFlags: Int) : this(
        first, second, third, changedFlags, branch = 11,
    )

    /**
     * Used for branch 26: the title goes in first, the player list in second and the click
     * callback in third. In that branch changedFlags reaches PlayerList as an ordinary argument.
     */
    constructor(changedFlags: Int, first: String, second: List<*>, third: (Any?) -> Unit) : this(
        first, second, third, changedFlags, branch = 26,
    )

    // extraFlags is accepted but not stored.
    constructor(first: Modifier, second: Any?, changedFlags: Int, third: Any?, extraFlags: Int, branch: Int) : this(
        first, second, third, changedFlags, branch = branch,
    )

    /**
     * p1 must be a Composer in every branch. p2 is read only by branches 26 and 28 and the
     * fallback, which cast it to Int; all other branches ignore it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Values 0 to 28 each pick one call, and any other value, including negatives, falls to
        // recomposeView. Casts to function types check only the function arity at runtime, so a
        // lambda with wrong parameter types passes the cast and fails later, when the callee calls
        // it.
        return when (branch) {
            0 -> {
                // Branches 0 to 6 share one shape: a Modifier in first, a card model in second and
                // a callback in third. Casting a null third slot to a non-null function type
                // throws NullPointerException here.
                TicketingCard(
                    modifier = first as Modifier,
                    model = second as TicketingCardUiModel,
                    onButtonClick = third as (Any?) -> Unit,
                    composer = p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                // The when yields Unit, so invoke returns Unit for every branch except 28 and the
                // fallback.
                Unit
            }

            1 -> {
                // The play/pause callback takes two arguments, unlike the one-argument callbacks
                // of branches 0, 2 and 4.
                renderPodcastCard(
                    modifier = first as Modifier,
                    model = second as PodcastCardUiModel,
                    onPlayPause = third as (Any?, Any?) -> Unit,
                    composer = p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            2 -> {
                renderSpectatorNotOptedInCard(
                    modifier = first as Modifier,
                    model = second as SpectatorCardUiModel,
                    onOptIn = third as (Any?) -> Unit,
                    composer = p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            3 -> {
                // The third slot must hold a zero-argument function here; a one-argument lambda
                // would fail this cast.
                renderSponsoredVideoCard(
                    modifier = first as Modifier,
                    videoCardUiModel = second as SponsoredVideoCardUiModel,
                    onWebView = third as () -> Unit,
                    composer = p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            4 -> {
                renderTopScorerCard(
                    modifier = first as Modifier,
                    model = second as TopScorerCardUiModel,
                    onVoteButtonClick = third as (Any?) -> Unit,
                    composer = p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            5 -> {
                renderVideoStreamCard(
                    modifier = first as Modifier,
                    model = second as VideoStreamCardUiModel,
                    onUrlLoaded = third as () -> Unit,
                    composer = p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            6 -> {
                WebViewCard(
                    modifier = first as Modifier,
                    model = second as WebViewCardUiModel,
                    onClick = third as (Any?) -> Unit,
                    composer = p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            7 -> {
                // Here the scope is stored in first, whereas branch 11 stores it in second.
                HospitalityToolbar(
                    toolbarScope = first as CollapsingToolbarScope,
                    onBackClick = second as () -> Unit,
                    onSupportClick = third as () -> Unit,
                    composer = p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            8 -> {
                // The callback is cast to a nullable type, so a null third slot is accepted here.
                // The same holds in branches 9 and 23 and in the fallback.
                MatchTabRow(
                    model = first as AllMatchesCardUiModel,
                    pagerState = second as PagerState,
                    onTabSelected = third as ((Any?) -> Unit)?,
                    composer = p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            9 -> {
                TooltipPopup(
                    state = first as com.bradara.feature.match.ui.bracket.PopupState,
                    tooltip = second as BracketViewUiModel.TooltipsTranslations,
                    onDismiss = third as ((Any?) -> Unit)?,
                    composer = p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            10 -> {
                // No Modifier is passed; all three slots carry data, two of them
                // ComposeStringBuilder values.
                PreHeaderComponent(
                    state = first as BaseMatchUnitFooterData,
                    homeTeamPreHeaderString = second as ComposeStringBuilder,
                    awayTeamPreHeaderString = third as ComposeStringBuilder,
                    composer = p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            11 -> {
                // Arguments are positional and the slot order is swapped: second becomes the
                // callee's first argument and first its second.
                MatchHeaderBackground(
                    second as CollapsingToolbarScope,
                    first as Modifier,
                    third as Int?,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            12 -> {
                // The callback stored in third must take two arguments.
                KeyEventsList(
                    first as Modifier,
                    second as List<*>,
                    third as (Any?, Any?) -> Unit,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            13 -> {
                // Branches 13 and 14 both expect a MatchSize in third, but they need different
                // header data types in second.
                MatchUnitHeaderComponent(
                    first as Modifier,
                    second as BaseMatchUnitHeaderData,
                    third as MatchSize,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            14 -> {
                SeasonMatchHeaderComponent(
                    first as Modifier,
                    second as SeasonMatchHeaderData,
                    third as MatchSize,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            15 -> {
                // The third slot carries a MatchUnitPlacement rather than a size or callback.
                matchUnitTeam(
                    first as Modifier,
                    second as BaseMatchUnitTeamData,
                    third as MatchUnitPlacement,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            16 -> {
                MatchUnitContent(
                    modifier = first as Modifier,
                    state = second as MatchUnitUiModel,
                    onUnitClick = third as (Any?) -> Unit,
                    composer = p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            17 -> {
                NotificationSettingsSwitcher(
                    first as Modifier,
                    second as NotificationSettingsSwitcherModel,
                    third as NotificationPermissionModel,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            18 -> {
                // changedFlags is used as the height value and a fixed 1 goes to
                // RecomposeScopeImplKt.a. For example, an instance built with changedFlags = 200
                // gives CoverArt a height of 200. imageUrl may be null.
                CoverArt(
                    modifier = first as Modifier,
                    imageUrl = second as String?,
                    height = changedFlags,
                    audioStreamingState = third as AudioStreamingState,
                    composer = p1 as Composer,
                    RecomposeScopeImplKt.a(1),
                )
                Unit
            }

            19 -> {
                NomineeVoteButton(
                    modifier = first as Modifier,
                    nomineeInfo = second as NomineeInfo,
                    onClick = third as (Any?) -> Unit,
                    composer = p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            20 -> {
                // buttonLabelText is cast to a non-null String, so a null second slot throws here.
                VoteButton(
                    modifier = first as Modifier,
                    buttonLabelText = second as String,
                    onClick = third as () -> Unit,
                    composer = p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            21 -> {
                // No Modifier is passed; first and second are both Strings, so swapping them would
                // not fail a cast but would swap the back text and the title.
                PollgamesToolbar(
                    backText = first as String,
                    title = second as String,
                    statusLabelModel = third as PollgamesStatusLabelUiModel,
                    composer = p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            22 -> {
                // changedFlags becomes the third positional Int argument, and the last argument is
                // the fixed 0x181 rather than a value derived from changedFlags.
                BracketHeaderRow(
                    first as Modifier,
                    second as SwipeableState,
                    changedFlags,
                    third as List<*>,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(0x181),
                )
                Unit
            }

            23 -> {
                // Both callbacks are nullable, so either slot may be null.
                SimulatorResultsHeaderComponent(
                    headerInfo = first as SimulatorPageData.HeaderInfoData,
                    onSimulatorRulesClicked = second as (() -> Unit)?,
                    onSimulatorShareClick = third as (() -> Unit)?,
                    composer = p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            24 -> {
                MatchdaySelector(
                    first as Modifier,
                    second as SimulatorMatchdaySelectorUiModel,
                    third as (Any?) -> Unit,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            25 -> {
                // The modifier is cast as nullable, so this is the only branch where first may be
                // null.
                CompetitionHorizontalTabs(
                    modifier = first as Modifier?,
                    pagerState = second as PagerState,
                    competitionTabs = third as List<*>,
                    composer = p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            26 -> {
                // Branch 26 reads all three slots and both invoke parameters before emitting
                // anything, so a bad cast fails before any composer call.
                val sectionTitle = first as String
                val players = second as List<*>
                val onPlayerClick = third as (Any?) -> Unit
                val c = p1 as Composer
                // p2 must be a boxed Int; its low two bits decide below whether the body runs.
                val hash = p2 as Int
                // The first argument is the lowest bit of hash and the second is whether its two
                // low bits differ from binary 10. For example, hash = 2 gives 0 and false, hash =
                // 3 gives 1 and true, and hash = 0 gives 0 and true. The layout is emitted only
                // when app.queue.A returns true.
                if (app.queue.A(hash and 0x1, (hash and 0x3) != 0x2)) {
                    // Column holding the section title above the player list.
                    val horizontalPadding = UefaTheme.getSizes(c).spacing.m
                    val companion = Modifier
                    val modifier = PaddingKt.h(companion, horizontalPadding, 0.0f, 2)
                    val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, c, 0)
                    val keyHash = c.d().hashCode()
                    val localMap: PersistentCompositionLocalMap = c.f()
                    val materialized = ComposedModifierKt.d(c, modifier)
                    val factory = ComposeUiNode.Companion.b
                    // When c.x() returns null, ComposablesKt.b() runs and a NullPointerException
                    // is thrown, so none of the steps below run on that path.
                    if (c.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    // The branch on c.v() chooses between handing the node factory to app.queue.K
                    // and calling c.g(). Only one of the two runs on each pass.
                    c.k()
                    if (c.v()) {
                        app.queue.K(factory)
                    } else {
                        c.g()
                    }
                    // The measure policy, the local map, the key hash and the materialized
                    // modifier are applied in that order. Each is paired with its own
                    // ComposeUiNode.Companion member.
                    Updater.b(c, policy, ComposeUiNode.Companion.f)
                    Updater.b(c, localMap, ComposeUiNode.Companion.e)
                    val setKeyHash = ComposeUiNode.Companion.g
                    // The key-hash setter runs when c.v() is true, or when app.queue.G() differs
                    // from keyHash. When c.v() is false and the stored value equals keyHash, the
                    // call is skipped.
                    if (c.v() || app.queue.G() != keyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, c, keyHash)
                    }
                    Updater.b(c, materialized, ComposeUiNode.Companion.d)
                    // SectionTitle takes its arguments positionally: 0, the composer, a modifier,
                    // then the title text. The modifier comes from PaddingKt.j, using two theme
                    // spacing values and the mask 5, wrapped by SizeKt.z with null and 3.
                    SectionTitle(
                        0,
                        c,
                        SizeKt.z(
                            PaddingKt.j(
                                companion,
                                0.0f,
                                UefaTheme.getSizes(c).spacing.m,
                                0.0f,
                                UefaTheme.getSizes(c).spacing.s,
                                5,
                            ),
                            null,
                            3,
                        ),
                        sectionTitle,
                    )
                    // PlayerList receives the player list, changedFlags, the click callback, the
                    // composer and a fixed 6. Here changedFlags is not ORed with 0x1.
                    PlayerList(players, changedFlags, onPlayerClick, c, 6)
                    // c.h() runs after both children, so SectionTitle and PlayerList are always
                    // emitted between c.k() and this call.
                    c.h()
                    Unit
                } else {
                    // When the guard is false, only c.l() runs and no title or list is emitted.
                    c.l()
                    Unit
                }
            }

            27 -> {
                // competitionData may be null. The callback takes two arguments.
                TeamItem(
                    modifier = first as Modifier,
                    competitionData = second as Pair<*, *>?,
                    onClick = third as (Any?, Any?) -> Unit,
                    composer = p1 as Composer,
                    RecomposeScopeImplKt.a(changedFlags or 0x1),
                )
                Unit
            }

            28 -> {
                // Branch 28, like the fallback below it, forwards changedFlags and p2 unchanged
                // instead of going through RecomposeScopeImplKt.a. Its result is returned directly
                // rather than replaced with Unit.
                tutorialScreenContent(
                    first as MainViewModel,
                    second as TutorialViewModel,
                    third as () -> Unit,
                    changedFlags,
                    p1 as Composer,
                    p2 as Int,
                )
            }

            else -> recomposeView(
                first as MainViewModel,
                second as (() -> Unit)?,
                third as (() -> Unit)?,
                changedFlags,
                p1 as Composer,
                p2 as Int,
            )
        }
    }
}
