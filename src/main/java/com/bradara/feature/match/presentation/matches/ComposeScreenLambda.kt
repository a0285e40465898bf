/*
 * Renders one of many pieces of Compose UI, picked by the integer variant and fed by the two
 * values captured with it, when the composition runtime calls it with a Composer and a
 * changed-flags integer. invoke casts first and second to the types its branch expects and casts
 * p1 to Composer. Most branches then forward straight to another composable. Variants 4, 12, 20,
 * 23 and 27 build their UI inline: they check the changed flags, then create or reuse layout nodes
 * and remember callbacks across recompositions. Every branch returns Unit, and any variant from 0
 * to 28 whose captured values have other types fails its cast.
 */
package com.bradara.feature.match.presentation.matches

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicKt
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.bradara.android.core.component.ui.compose.misc.LiveNow
import com.bradara.android.core.component.ui.compose.playerlist.ItemState
import com.bradara.android.core.component.ui.compose.playerlist.ListComponent
import com.bradara.android.core.ui.clubs.ClubsGridFooter
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.ads.service.DispatchLambda
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.match.presentation.matchinfo.MatchInfoScreenViewModel
import com.bradara.feature.match.presentation.matchinfo.MatchInfoScreenWithTheme
import com.bradara.feature.match.presentation.timeline.TimelineScreen
import com.bradara.feature.match.presentation.timeline.TimelineScreenViewModel
import com.bradara.feature.match.ui.data.UpcomingFooterData
import com.bradara.feature.match.ui.match.center.DispatchingAction
import com.bradara.feature.match.ui.match.center.MatchInfo
import com.bradara.feature.match.ui.match.center.models.MatchInfoUiModel
import com.bradara.feature.menu.MoreMenuScreen
import com.bradara.feature.menu.MoreMenuViewModel
import com.bradara.feature.permissions.component.NotificationSettingsTeam
import com.bradara.feature.permissions.component.TeamPanel
import com.bradara.feature.permissions.component.TeamsHeader
import com.bradara.feature.permissions.data.NotificationSettingsHeaderModel
import com.bradara.feature.permissions.data.NotificationSettingsTeamModel
import com.bradara.feature.permissions.viewModel.INotificationPanelTeamDataViewModel
import com.bradara.feature.playerpages.models.PlayerDetailsHeaderUIModel
import com.bradara.feature.playerpages.ui.matches.compose.MatchesHeaderText
import com.bradara.feature.playerpages.ui.overview.compose.PlayerDetailsKeyStats
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsKeyStatsUiModel
import com.bradara.feature.playerpages.ui.stats.seasonstats.compose.PlayerHeaderContent
import com.bradara.feature.podcast.components.EpisodesTitle
import com.bradara.feature.podcast.components.EpisodesTitleItem
import com.bradara.feature.pollgames.components.DonutChart
import com.bradara.feature.pollgames.components.PollsCompetitionLabel
import com.bradara.feature.pollgames.components.VoteLabel
import com.bradara.feature.pollgames.screens.WebPanel
import com.bradara.feature.pollgames.ui.components.PollgamesStatusLabel
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.feature.pollgames.ui.models.PollgamesStatusLabelUiModel
import com.bradara.feature.simulator.compose.panel.SimulatorToast
import com.bradara.feature.simulator.compose.panel.data.SimulatorToastMessage
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.league.LeagueStandingsMeasurementsData
import com.bradara.feature.stats.comparison.components.AvatarSize
import com.bradara.feature.stats.comparison.components.StatsComparisonItemAvatar
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonAvatarData
import com.bradara.feature.teamdetail.components.TeamDetailInfo
import com.bradara.feature.teamdetail.presentation.TeamDetailScreenComponent
import com.bradara.feature.teamdetail.presentation.TeamDetailViewModel
import com.bradara.feature.teamdetail.presentation.model.TeamDetailStateModel
import com.bradara.feature.teamdetail.presentation.subscreens.matches.MatchesScreen
import com.bradara.feature.teamdetail.presentation.subscreens.matches.MatchesTabInitialData
import com.bradara.feature.teamdetail.presentation.subscreens.matches.MatchesViewModel
import com.bradara.feature.teamdetail.presentation.subscreens.squad.SquadScreen
import com.bradara.feature.teamdetail.presentation.subscreens.squad.SquadTabInitialData
import com.bradara.feature.teamdetail.presentation.subscreens.squad.SquadViewModel
import com.bradara.feature.teamdetail.presentation.subscreens.standings.StandingsTabInitialData
import com.bradara.feature.teamdetail.presentation.subscreens.standings.StandingsViewModel
import com.bradara.feature.teamdetail.presentation.subscreens.standings.TeamDetailStandingsScreen
import com.bradara.feature.teamdetail.presentation.subscreens.stats.StatsScreen
import com.bradara.feature.teamdetail.presentation.subscreens.stats.StatsTabInitialData
import com.bradara.feature.teamdetail.presentation.subscreens.stats.StatsViewModel
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubStats
import com.bradara.feature.teams.components.FooterComponent
import kotlin.Pair
import me.onebone.toolbar.CollapsingToolbarScaffoldState

/**
 * Composable content lambda shared by several screens; [variant] selects which content is
 * emitted with the two captured values [first] and [second].
 */
class ComposeScreenLambda(
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * This constructor takes the captured values first, ignores the third argument and moves
     * variant to the front. For example, (vm, state, 0, 7) builds the same instance as the primary
     * constructor called with (7, vm, state).
     */
    constructor(first: Any?, second: Any?, unused: Int, variant: Int) : this(variant, first, second)

    /**
     * invoke is called with p1 as the Composer and p2 as the changed-flags Int. The inline
     * branches read p2 to decide whether to skip. The forwarding branches ignore p2 and instead
     * pass a fixed constant through updateChangedFlags, so changing a variant's number or its
     * argument types must match how the screen that built the instance reads it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            // The view model and list state are forwarded unchanged, so the fixtures content
            // always gets the same LazyListState instance that was captured.
            0 -> {
                val viewModel = first as IFixturesAndResultsViewModel
                val listState = second as LazyListState
                val composer = p1 as Composer
                // The constant given to updateChangedFlags differs between branches (1, 9, 49 or
                // 65 here). Keep each value with its own target call when branches are moved or
                // merged.
                FixturesAndResultsContent(viewModel, listState, composer, updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val theme = first as Theme
                val viewModel = second as MatchInfoScreenViewModel
                val composer = p1 as Composer
                MatchInfoScreenWithTheme(theme, viewModel, composer, updateChangedFlags(65))
                return Unit
            }
            2 -> {
                val theme = first as Theme
                val viewModel = second as TimelineScreenViewModel
                val composer = p1 as Composer
                TimelineScreen(theme, viewModel, composer, updateChangedFlags(65))
                return Unit
            }
            3 -> {
                val modifier = first as Modifier
                val matchInfo = second as MatchInfoUiModel
                val composer = p1 as Composer
                MatchInfo(modifier, matchInfo, composer, updateChangedFlags(65))
                return Unit
            }
            // This branch builds the upcoming-match footer inline: a call-to-action line of
            // centred text inside a tinted, rounded box. Tapping it runs navigateToMatchPreview
            // through a remembered DispatchingAction.
            4 -> {
                val upcomingFooter = first as UpcomingFooterData
                val navigateToMatchPreview = second as () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs only when composer.A returns true. Its arguments are the lowest
                // bit of changed and whether the low two bits differ from 2. For example, changed
                // = 2 passes (0, false) and changed = 3 passes (1, true). When A returns false,
                // the existing group is skipped as a whole.
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val ctaText = upcomingFooter.ctaText
                    composer.q(-540331970)
                    // The box is clipped to the theme's rounded-corner size before the background
                    // is drawn. Because the clip comes first, the 10%-alpha accent fill stays
                    // inside the rounded corners instead of filling the square bounds.
                    val footerBoxModifier = SizeKt.z(Modifier, null, 3)
                        .clip(RoundedCornerShape(UefaTheme.sizes(composer).roundCorners.m))
                        .background(UefaTheme.colors(composer).brand.accent01.copy(alpha = 0.1f), RectangleShape)
                    val horizontalPadding = 6.dp
                    // The horizontal padding is a fixed 6.dp and does not follow the theme. The
                    // vertical padding uses the theme's small spacing, with 1.dp more at the
                    // bottom than at the top; for example, a spacing.s of 8.dp gives 8.dp above
                    // and 9.dp below the text.
                    val paddedModifier = footerBoxModifier.padding(
                        start = horizontalPadding,
                        top = UefaTheme.sizes(composer).spacing.s,
                        end = horizontalPadding,
                        bottom = UefaTheme.sizes(composer).spacing.s + 1.dp,
                    )
                    // The click action is remembered in the composer's slot table. It is rebuilt
                    // only when navigateToMatchPreview compares as changed, or on first
                    // composition when the slot still holds Composer.Empty. Otherwise the same
                    // DispatchingAction instance is reused, so the clickable modifier does not
                    // receive a new lambda on every recomposition.
                    val clickChanged = composer.changed(navigateToMatchPreview)
                    var clickAction = composer.rememberedValue()
                    if (clickChanged || clickAction == Composer.Empty) {
                        clickAction = DispatchingAction(3, navigateToMatchPreview)
                        composer.updateRememberedValue(clickAction)
                    }
                    // The padded modifier is wrapped here, so the clickable area covers the
                    // padding as well as the text.
                    val clickableModifier = ClickableKt.d(15, paddedModifier, null, clickAction as () -> Unit, false)
                    // The CTA text is resolved through the composer, so it is read inside
                    // composition with the current resources rather than being stored as a plain
                    // String.
                    val text = ctaText.asComposeString(composer)
                    val style = UefaTheme.typography(composer).xs_130_SystemSemi
                    // The text uses the brand accent colour, centred alignment and the theme's
                    // xs_130_SystemSemi style. The remaining positional arguments are left at the
                    // defaults that the final mask selects.
                    TextKt.b(
                        text, clickableModifier, UefaTheme.colors(composer).brand.accent01, 0L, null, 0L, null,
                        TextAlign.Center, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65016,
                    )
                    composer.n()
                } else {
                    // Skipping reuses everything this group emitted last time, including the
                    // remembered click action.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val title = first as String
                val viewModel = second as MoreMenuViewModel
                val composer = p1 as Composer
                MoreMenuScreen(title, viewModel, composer, updateChangedFlags(65))
                return Unit
            }
            6 -> {
                val modifier = first as Modifier
                val team = second as NotificationSettingsTeamModel
                val composer = p1 as Composer
                NotificationSettingsTeam(modifier, team, composer, updateChangedFlags(1))
                return Unit
            }
            7 -> {
                val viewModel = first as INotificationPanelTeamDataViewModel
                val onDismiss = second as () -> Unit
                val composer = p1 as Composer
                TeamPanel(viewModel, onDismiss, composer, updateChangedFlags(1))
                return Unit
            }
            8 -> {
                val modifier = first as Modifier
                val header = second as NotificationSettingsHeaderModel
                val composer = p1 as Composer
                TeamsHeader(modifier, header, composer, updateChangedFlags(1))
                return Unit
            }
            9 -> {
                val modifier = first as Modifier
                // The columns arrive as an array of Pair values and are passed on as they are,
                // without being copied or checked.
                val columns = second as Array<Pair<*, *>>
                val composer = p1 as Composer
                MatchesHeaderText(modifier, columns, composer, updateChangedFlags(1))
                return Unit
            }
            10 -> {
                val keyStats = first as PlayerDetailsKeyStatsUiModel
                val onClick = second as () -> Unit
                val composer = p1 as Composer
                PlayerDetailsKeyStats(keyStats, onClick, composer, updateChangedFlags(1))
                return Unit
            }
            11 -> {
                val modifier = first as Modifier
                val header = second as PlayerDetailsHeaderUIModel
                val composer = p1 as Composer
                PlayerHeaderContent(modifier, header, composer, updateChangedFlags(1))
                return Unit
            }
            // This branch builds a paged list screen inline. It emits a Column node with the
            // elevation background colour, and inside it a lazy list that fills the available
            // size, whose items come from the captured LazyPagingItems and item content.
            12 -> {
                val items = first as LazyPagingItems<*>
                val itemContent = second as Function2<*, *, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val backgroundColor = UefaTheme.colors(composer).elevation.background
                    val shape = RectangleShape
                    val modifier = Modifier.background(backgroundColor, shape)
                    // Column node
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.d().hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // A node cannot be emitted without an applier. When there is none,
                    // invalidApplier is called and a NullPointerException is thrown before any
                    // node work starts.
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // On the first composition of this position the composer is inserting, so a
                    // new UI node is created from ComposeUiNode.Constructor. On later
                    // recompositions the existing node is reused, and only the setters below
                    // update it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.b(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.b(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is applied only when the node is new or the
                    // remembered hash differs from keyHash. Recomposing with an unchanged key
                    // therefore does not rewrite it.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
                    }
                    // The materialized modifier is set last, after the measure policy and
                    // composition locals, so it is resolved against this node's current locals.
                    Updater.b(composer, materializedModifier, ComposeUiNode.SetModifier)
                    composer.q(-55488657)
                    composer.n()
                    val fillModifier = Modifier.fillMaxSize()
                    // The 100.dp bottom content padding lets the last rows scroll clear of
                    // anything overlapping the bottom of the screen, without shrinking the list
                    // itself.
                    val contentPadding = PaddingValues(bottom = 100.dp)
                    // The list builder is rebuilt when the items object is a different instance or
                    // the item content compares as changed. The two results are combined with a
                    // non-short-circuit or, so both checks are always recorded in the composer.
                    // Otherwise the remembered DispatchLambda(24, items, itemContent) is reused,
                    // and the lazy list keeps its existing content definition.
                    val contentChanged = composer.changedInstance(items) or composer.changed(itemContent)
                    var listContent = composer.rememberedValue()
                    if (contentChanged || listContent == Composer.Empty) {
                        listContent = DispatchLambda(24, items, itemContent)
                        composer.updateRememberedValue(listContent)
                    }
                    // The lazy list is emitted before endNode, so it becomes a child of the column
                    // node created above. The list state argument is null here, so no captured
                    // state is passed in.
                    LazyDslKt.a(
                        fillModifier, null, contentPadding, null, null, null, false, null,
                        listContent as LazyListScope.() -> Unit, composer, 390, 506,
                    )
                    // endNode closes the column node opened by startReusableNode. Emitting
                    // anything after this line would place it outside the column.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val modifier = first as Modifier
                val titleItem = second as EpisodesTitleItem
                val composer = p1 as Composer
                EpisodesTitle(modifier, titleItem, composer, updateChangedFlags(1))
                return Unit
            }
            // The MutableFloatState object itself is passed rather than its value, so DonutChart
            // receives the state holder and not a single float read at this point.
            14 -> {
                val modifier = first as Modifier
                val progress = second as MutableFloatState
                val composer = p1 as Composer
                DonutChart(modifier, progress, composer, updateChangedFlags(1))
                return Unit
            }
            15 -> {
                val modifier = first as Modifier
                val competitionLabel = second as CompetitionLabelUiModel
                val composer = p1 as Composer
                PollsCompetitionLabel(modifier, competitionLabel, composer, updateChangedFlags(1))
                return Unit
            }
            16 -> {
                val modifier = first as Modifier
                val status = second as PollInfo.Status
                val composer = p1 as Composer
                VoteLabel(modifier, status, composer, updateChangedFlags(1))
                return Unit
            }
            17 -> {
                val text = first as String
                val state = second as MutableState<*>
                val composer = p1 as Composer
                WebPanel(text, state, composer, updateChangedFlags(49))
                return Unit
            }
            18 -> {
                val modifier = first as Modifier
                val statusLabel = second as PollgamesStatusLabelUiModel
                val composer = p1 as Composer
                PollgamesStatusLabel(modifier, statusLabel, composer, updateChangedFlags(1))
                return Unit
            }
            19 -> {
                val padding = first as PaddingValues
                val toastMessage = second as SimulatorToastMessage
                val composer = p1 as Composer
                SimulatorToast(padding, toastMessage, composer, updateChangedFlags(65))
                return Unit
            }
            // This branch draws one cell of the league standings: a box with the elevation
            // background, sized from measurements.indicatorSize. When the standing is live, it
            // holds a live-now indicator aligned to the centre-start.
            20 -> {
                val measurements = first as LeagueStandingsMeasurementsData
                val standing = second as GroupStandingUIModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val backgroundColor = UefaTheme.colors(composer).elevation.background
                    val shape = RectangleShape
                    // clipToBounds comes right after the background, so content drawn inside, such
                    // as the live indicator, cannot spill past the cell's size.
                    val modifier = SizeKt.i(
                        SizeKt.u(Modifier.background(backgroundColor, shape).clipToBounds(), measurements.indicatorSize),
                        UefaTheme.sizes(composer).spacing.m, 0.dp, 2,
                    )
                    // Box node
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
                    val keyHash = composer.d().hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.b(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.b(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
                    }
                    Updater.b(composer, materializedModifier, ComposeUiNode.SetModifier)
                    // Only live standings get content. For a standing whose isLive is false, the
                    // box is still emitted with its background and size but has no children.
                    if (standing.isLive) {
                        composer.q(1592056545)
                        // The live indicator is padded horizontally by the theme's large spacing
                        // and uses IntrinsicSize.Max on that padded modifier. Its label comes from
                        // R.string.core_live_indicator.
                        LiveNow(
                            IntrinsicKt.b(
                                Modifier.padding(horizontal = UefaTheme.sizes(composer).spacing.l),
                                IntrinsicSize.Max,
                            ),
                            0L, false, true, true, R.string.core_live_indicator, null, composer, 27648, 70,
                        )
                    } else {
                        // Each arm opens its own key with composer.q before the shared
                        // composer.n() call, so the live and not-live layouts do not share slots
                        // when isLive flips.
                        composer.q(1587439529)
                    }
                    composer.n()
                    // endNode closes the box node that was opened before the isLive check,
                    // whichever arm ran.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val avatarData = first as StatsComparisonAvatarData
                val avatarSize = second as AvatarSize
                val composer = p1 as Composer
                StatsComparisonItemAvatar(avatarData, avatarSize, composer, updateChangedFlags(49))
                return Unit
            }
            22 -> {
                val viewModel = first as TeamDetailViewModel
                val resourcesProvider = second as UefaUiResourcesProvider
                val composer = p1 as Composer
                TeamDetailScreenComponent(viewModel, resourcesProvider, composer, updateChangedFlags(9))
                return Unit
            }
            // This branch shows the team header info inline. Only state.teamInfo is used from the
            // captured TeamDetailStateModel, together with the collapsing toolbar state.
            23 -> {
                val state = first as TeamDetailStateModel
                val toolbarState = second as CollapsingToolbarScaffoldState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // A literal 8 is passed as the flags here, not a value run through
                    // updateChangedFlags as in the forwarding branches.
                    TeamDetailInfo(state.teamInfo, toolbarState, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val viewModel = first as MatchesViewModel
                val initialData = second as MatchesTabInitialData
                val composer = p1 as Composer
                MatchesScreen(viewModel, initialData, composer, updateChangedFlags(1))
                return Unit
            }
            25 -> {
                val viewModel = first as SquadViewModel
                val initialData = second as SquadTabInitialData
                val composer = p1 as Composer
                SquadScreen(viewModel, initialData, composer, updateChangedFlags(1))
                return Unit
            }
            26 -> {
                val viewModel = first as StandingsViewModel
                val initialData = second as StandingsTabInitialData
                val composer = p1 as Composer
                TeamDetailStandingsScreen(viewModel, initialData, composer, updateChangedFlags(1))
                return Unit
            }
            // This branch renders the goal-scorers block of club stats inside a box padded
            // horizontally by the theme's large spacing. When the scorer list is not empty, it
            // shows a clickable list component that reports taps through the captured
            // onPlayerClick.
            27 -> {
                val goalScorers = first as ClubStats.GoalScorersStats
                val onPlayerClick = second as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val horizontalPadding = UefaTheme.sizes(composer).spacing.l
                    val modifier = Modifier.padding(horizontal = horizontalPadding)
                    // Box node
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.d().hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.b(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.b(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
                    }
                    Updater.b(composer, materializedModifier, ComposeUiNode.SetModifier)
                    // An empty scorer list leaves the box with no children, so only its horizontal
                    // padding remains and no list or click handler is created.
                    if (!goalScorers.scorers.isEmpty()) {
                        composer.q(1189714020)
                        val listModifier = Modifier.padding(bottom = UefaTheme.sizes(composer).spacing.l)
                        val scorers = goalScorers.scorers
                        // The per-item click callback is built from onPlayerClick and remembered.
                        // It is recreated only when onPlayerClick compares as changed or the slot
                        // is still Composer.Empty, so the list does not receive a new
                        // ItemState.Clickable callback on every recomposition.
                        val clickChanged = composer.changed(onPlayerClick)
                        var clickAction = composer.rememberedValue()
                        if (clickChanged || clickAction == Composer.Empty) {
                            clickAction = androidx.compose.animation.core.j_2(onPlayerClick, 15)
                            composer.updateRememberedValue(clickAction)
                        }
                        val onItemClick = clickAction as Function1<*, *>
                        // The scorers are passed in the order goalScorers.scorers holds them, with
                        // a bottom padding of the theme's large spacing and the remembered
                        // callback wrapped in ItemState.Clickable.
                        ListComponent(
                            listModifier, scorers, ItemState.Clickable(onItemClick), false, false, 0,
                            composer, 3072, 112,
                        )
                    } else {
                        composer.q(1177934919)
                    }
                    // Both the non-empty and empty arms reach this shared composer.n() call after
                    // opening their own composer.q key.
                    composer.n()
                    // endNode closes the padded box node, so the list component above is emitted
                    // as its child.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val viewModel = first as StatsViewModel
                val initialData = second as StatsTabInitialData
                val composer = p1 as Composer
                StatsScreen(viewModel, initialData, composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                // Any variant not matched above falls through to the clubs footer. This includes
                // negative numbers and anything above 28, so an unknown variant does not throw
                // here unless its captured values fail these casts.
                val modifier = first as Modifier
                val footer = second as ClubsGridFooter
                val composer = p1 as Composer
                FooterComponent(modifier, footer, composer, updateChangedFlags(1))
                return Unit
            }
        }
    }
}
