/*
 * Maps one two-argument function object onto one of twenty-six composable bodies chosen by
 * caseIndex. Each body casts its three captured arguments, reads p1 as the Composer, and sometimes
 * reads p2 as an Int of change bits before emitting UI. Many cases only forward the captured
 * values to a screen or component with a fixed flag value. Cases 1, 7, 18 and 24 wrap a nested
 * composable lambda in UefaThemeKt.provideTheme, and cases 6 and 9 build a Box node step by step
 * before emitting content. The secondary constructors fix caseIndex or reorder their parameters so
 * each case finds its values in the slots it reads.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.k2
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.SemanticsModifierKt

import com.bradara.android.core.component.ui.compose.ErrorStatusComponentKt
import com.bradara.android.core.component.ui.compose.headtohead.HeadToHeadComponentData
import com.bradara.android.core.component.ui.compose.headtohead.HeadToHeadComponentKt
import com.bradara.android.core.component.ui.compose.misc.Border
import com.bradara.android.core.component.ui.compose.misc.BorderKt
import com.bradara.android.core.component.ui.compose.playerpill.PlayerPillComponentKt
import com.bradara.android.core.component.ui.compose.playerpill.PlayerPillData
import com.bradara.android.core.service.matchevent.GoalInAppNotification
import com.bradara.android.core.ui.card.FormGuideCardViewHolder
import com.bradara.feature.common.api.competition.models.CompetitionStructureMatchDay
import com.bradara.feature.common.components.paneka.loading.LoadingProgressKt
import com.bradara.feature.common.components.rankgraph.RankGraphComponentKt
import com.bradara.feature.common.components.rankgraph.RankType
import com.bradara.feature.common.components.rankgraph.TitleRankHeaderDataData
import com.bradara.feature.common.components.row.team.following.FollowTeamButtonKt
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.team.TeamFollowingStatus
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UefaThemeKt
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.match.ui.timeline.components.RegularEventComponentKt
import com.bradara.feature.match.ui.timeline.models.RegularEventUiModel
import com.bradara.feature.playerpages.ui.stats.PlayerKeyStatsKt
import com.bradara.feature.playerpages.ui.stats.model.PlayerStats
import com.bradara.feature.playerranking.ui.card.component.PlayerRankingCardComponentKt
import com.bradara.feature.playerranking.ui.card.data.PlayerCardData
import com.bradara.feature.playerranking.ui.custom.CustomRankingRowComponentKt
import com.bradara.feature.playerranking.ui.filter.component.PlayerRankingSearchBarComponentKt
import com.bradara.feature.simulator.compose.footer.SimulatorFooterHtmlComponentKt
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.league.GroupStandingsContent
import com.bradara.feature.teamdetail.presentation.subscreens.moments.MomentsScreenKt
import com.bradara.feature.teamdetail.presentation.subscreens.moments.model.MomentsTabData
import com.bradara.feature.ticketing.ui.keysteps.KeyStepsComponentKt
import com.bradara.feature.ticketing.ui.models.KeyStepsUIModel
import com.bradara.feature.topscorer.TopScorerCardItem
import com.bradara.feature.topscorer.TopScorerScreenKt
import com.bradara.features.datacard.components.formguide.FormGuideComponentKt
import com.bradara.features.datacard.components.formguide.data.FormGuideComponentMatchData
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel
import com.bradara.calmetra.quizcore.leaderboard.presentation.MergedActionLambda
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.MergedCallbackLambda
import com.bradara.ucl.ui.GoalNotificationComposable
import com.bradara.ucl.ui.MainActivity
import com.bradara.ucl.ui.debug.goalcelebration.CompetitionSelectorData
import com.bradara.ucl.ui.debug.goalcelebration.PlayerSelectorData
import com.bradara.ucl.ui.debug.goalcelebration.compose.CompetitionSelectionComponentKt
import com.bradara.ucl.ui.debug.goalcelebration.compose.GenericComponentsKt
import com.bradara.ucl.ui.debug.goalcelebration.compose.PlayerSelectionSectionKt
import com.bradara.ucl.ui.profile.ProfileScreenKt
import com.bradara.ucl.ui.profile.ProfileScreenState
import com.bradara.ucl.ui.profile.ProfileScreenViewModel
import com.bradara.ucl.ui.standings.AllStandingsHubFragment
import com.bradara.ucl.ui.standings.StandingsHubComposable

import lambdas.MergedComposableLambda

import me.onebone.toolbar.CollapsingToolbarScope

// Composable bodies selected by caseIndex; the three arguments are the captured values of each body.
class ComposeScreenLambda(
    @JvmField val caseIndex: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Selects the body by caseIndex. Every case casts p1 to Composer. Only the cases that test
     * change bits cast p2 to Int, so a non-Int p2 fails only in those cases. Each branch returns
     * Unit, so the Any? result carries no data.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once per call so that the Box-building cases 6 and 9 pass the same alignment to
        // BoxKt.d when they create their measure policy.
        val boxAlignment = Alignment.Companion.a
        val modifierCompanion = Modifier
        // Passed as the shape argument to every BackgroundKt.b call below.
        val rectangleShape = RectangleShape
        // Compared by identity with composer.G() results to tell a slot that was never written
        // from one that holds a remembered value.
        val emptySlot = Composer.Empty
        // Any caseIndex outside 0 to 24 falls through to the else branch, which renders the
        // clear-query icon body.
        return when (caseIndex) {
            0 -> run {
                // Arguments arrive in the order ScreenScaffold takes them, with
                // RecomposeScopeImplKt.a(385) as the last argument. p2 is not read in this case.
                val onDismiss = firstArg as Function0<Unit>?
                val sheetState = secondArg as BottomSheetScaffoldState?
                val content = thirdArg as ComposableLambdaImpl?
                val composer = p1 as Composer
                ScreenScaffoldKt.ScreenScaffold(onDismiss, sheetState, content, composer, RecomposeScopeImplKt.a(385))
                Unit
            }
            1 -> run {
                // Cases 1, 7, 18 and 24 share one shape: a theme plus two values, with output only
                // when the change test passes.
                val theme = firstArg as Theme?
                val notification = secondArg as GoalInAppNotification?
                val activity = thirdArg as MainActivity?
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs only when composer.A returns true for bit 0 of changed and for
                // whether its low two bits differ from 2. For example, changed = 2 gives arguments
                // 0 and false, while changed = 3 gives 1 and true. When A returns false, only
                // composer.l() is called and nothing is emitted.
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // The notification and activity are wrapped in a GoalNotificationComposable,
                    // which ComposableLambdaKt.c keys with a fixed constant so it renders inside
                    // the supplied theme.
                    UefaThemeKt.provideTheme(
                        theme,
                        ComposableLambdaKt.c(2115019545, composer, GoalNotificationComposable(notification, activity)),
                        composer,
                        48,
                    )
                } else {
                    composer.l()
                }
                Unit
            }
            2 -> run {
                // Unlike the cases with a change test, this body always forwards to
                // CompetitionSelectionComponent and does not read p2.
                val selectorData = firstArg as CompetitionSelectorData?
                val competitions = secondArg as List<*>?
                val onSelect = thirdArg as Function1<Any?, Unit>?
                val composer = p1 as Composer
                CompetitionSelectionComponentKt.CompetitionSelectionComponent(
                    selectorData,
                    competitions,
                    onSelect,
                    composer,
                    RecomposeScopeImplKt.a(1),
                )
                Unit
            }
            3 -> run {
                // The state holder itself is forwarded rather than its current value, along with
                // the label and hint strings.
                val textState = firstArg as MutableState<*>?
                val label = secondArg as String?
                val hint = thirdArg as String?
                val composer = p1 as Composer
                GenericComponentsKt.TextInputField(textState, label, hint, composer, RecomposeScopeImplKt.a(55))
                Unit
            }
            4 -> run {
                // Same shape as case 2, except that the player list comes first and the selector
                // data second, matching PlayerSelectionSection's parameter order.
                val players = firstArg as List<*>?
                val selectorData = secondArg as PlayerSelectorData?
                val onSelect = thirdArg as Function1<Any?, Unit>?
                val composer = p1 as Composer
                PlayerSelectionSectionKt.PlayerSelectionSection(
                    players,
                    selectorData,
                    onSelect,
                    composer,
                    RecomposeScopeImplKt.a(1),
                )
                Unit
            }
            5 -> run {
                // Modifier, theme and title go to ProfileScreenHeader in the order they were
                // captured.
                val modifier = firstArg as Modifier?
                val theme = secondArg as Theme?
                val title = thirdArg as String?
                val composer = p1 as Composer
                ProfileScreenKt.ProfileScreenHeader(modifier, theme, title, composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            6 -> run {
                // theme and uiState are cast without ?, so a null captured value throws here
                // before anything is emitted. viewModel may be null.
                val theme = firstArg as Theme
                val uiState = secondArg as State<*>
                val viewModel = thirdArg as ProfileScreenViewModel?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // Chains SizeKt.c with a background that uses the theme's primary background
                    // color and the shared rectangle shape.
                    val modifier = BackgroundKt.b(SizeKt.c, theme.colors.background.primary, rectangleShape)
                    val measurePolicy = BoxKt.d(boxAlignment, false)
                    // The composer's hash and local map are read before the node starts so they
                    // can be written into the node below.
                    val keyHash = composer.d().hashCode()
                    val localMap = composer.f()
                    val materializedModifier = ComposedModifierKt.d(composer, modifier)
                    val nodeConstructor = ComposeUiNode.Companion.b
                    // composer.x() must be non-null before a node is emitted. When it is null,
                    // ComposablesKt.b() runs and a NullPointerException ends the body.
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    // composer.k() opens the sequence that composer.h() closes after the content.
                    // Every child must be emitted between these two calls.
                    composer.k()
                    // When composer.v() is true, a node is created through the ComposeUiNode
                    // constructor. Otherwise composer.g() is called instead.
                    if (composer.v()) {
                        composer.K(nodeConstructor)
                    } else {
                        composer.g()
                    }
                    // The measure policy, the local map and, after the hash step, the materialized
                    // modifier each go through Updater.b, each with its own
                    // ComposeUiNode.Companion member.
                    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                    val setKeyHash = ComposeUiNode.Companion.g
                    // The key hash is written only for a new node or when the value from
                    // composer.G() differs from the current hash, so an unchanged hash is not
                    // written again.
                    if (composer.v() || composer.G() != keyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
                    }
                    Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
                    // Success, Loading and Error each open a group with a distinct key around
                    // their content. Any other state throws the value built by k2.v instead of
                    // emitting anything.
                    val value = uiState.value as UIState?
                    if (value is UIState.Success<*>) {
                        composer.q(2062001312)
                        // ProfileScreenContent takes the flags first and the composer second. The
                        // Success payload is cast to ProfileScreenState and may be null.
                        ProfileScreenKt.ProfileScreenContent(
                            0,
                            composer,
                            theme,
                            value.data as ProfileScreenState?,
                            viewModel,
                        )
                        composer.n()
                    } else if (value is UIState.Loading) {
                        composer.q(-502290857)
                        // The loading indicator gets a null first argument with 0 and 1 as the
                        // trailing values.
                        LoadingProgressKt.LoadingProgress(null, composer, 0, 1)
                        composer.n()
                    } else {
                        if (value !is UIState.Error) {
                            throw k2.v(composer, 2061999220)
                        }
                        composer.q(2062010056)
                        // The error status takes the same null-and-flags form as the loading
                        // indicator, inside its own group.
                        ErrorStatusComponentKt.ErrorStatusComponent(null, composer, 0, 1)
                        composer.n()
                    }
                    // Closes the Box sequence after the state branch, so whichever content was
                    // chosen stays inside the node.
                    composer.h()
                } else {
                    composer.l()
                }
                Unit
            }
            7 -> run {
                val theme = firstArg as Theme?
                val fragment = secondArg as AllStandingsHubFragment?
                val phase = thirdArg as ThemeCompetitionPhase?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // Same pattern as case 1: StandingsHubComposable, built from the fragment, the
                    // phase and the constant 1, is keyed and rendered inside the theme.
                    UefaThemeKt.provideTheme(
                        theme,
                        ComposableLambdaKt.c(1747713081, composer, StandingsHubComposable(fragment, phase, 1)),
                        composer,
                        48,
                    )
                } else {
                    composer.l()
                }
                Unit
            }
            8 -> run {
                // onClick is read from firstArg because the five-argument constructor stores the
                // callback first. Modifier and status take the second and third slots.
                val modifier = secondArg as Modifier?
                val status = thirdArg as TeamFollowingStatus?
                val onClick = firstArg as Function0<Unit>?
                val composer = p1 as Composer
                FollowTeamButtonKt.FollowTeamButton(modifier, status, onClick, composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            9 -> run {
                // theme and type are cast without ?, so null values throw. localizedNames may be
                // null and is passed as it is to LanguageHelper.
                val theme = firstArg as Theme
                val localizedNames = secondArg as Map<String, String>?
                val type = thirdArg as CompetitionStructureMatchDay.Type
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // Adds top padding only. PaddingKt.j gets zero for the other three sides, the
                    // theme's medium spacing as the second value, and the constant 13.
                    val topPadding = UefaTheme.dimensions(composer).spacing.m
                    val companion = Modifier
                    val modifier = PaddingKt.j(companion, 0.0f, topPadding, 0.0f, 0.0f, 13)
                    val measurePolicy = BoxKt.d(boxAlignment, false)
                    val keyHash = composer.d().hashCode()
                    val localMap = composer.f()
                    val materializedModifier = ComposedModifierKt.d(composer, modifier)
                    val nodeConstructor = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(nodeConstructor)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                    val setKeyHash = ComposeUiNode.Companion.g
                    if (composer.v() || composer.G() != keyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
                    }
                    Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
                    // The header card builds its modifiers inside out. It clips to a shape rounded
                    // by roundCorners.l on the first two corners and zero on the other two, fills
                    // it with the secondary background, passes 1.0f to SizeKt.e, and then draws a
                    // one-unit border in the divider color.
                    val cardModifier = BorderKt.drawBorder(
                        SizeKt.e(
                            BackgroundKt.b(
                                ClipKt.a(
                                    companion,
                                    RoundedCornerShapeKt.d(
                                        UefaTheme.dimensions(composer).roundCorners.l,
                                        UefaTheme.dimensions(composer).roundCorners.l,
                                        0.0f,
                                        0.0f,
                                        12,
                                    ),
                                ),
                                theme.colors.background.secondary,
                                rectangleShape,
                            ),
                            1.0f,
                        ),
                        Border(theme.colors.foreground.divider, 1),
                        7,
                    )
                    // PaddingKt.j receives medium spacing as its first and fourth values, small
                    // spacing as its second, and zero as its third.
                    val smallSpacing = UefaTheme.dimensions(composer).spacing.s
                    val paddedModifier = PaddingKt.j(
                        cardModifier,
                        UefaTheme.dimensions(composer).spacing.m,
                        smallSpacing,
                        0.0f,
                        UefaTheme.dimensions(composer).spacing.m,
                        4,
                    )
                    // The semantics lambda is remembered. It is built and stored with composer.B
                    // only when the slot from composer.G() is still empty, so later passes reuse
                    // the same instance.
                    var semanticsBlock = composer.G()
                    if (semanticsBlock === emptySlot) {
                        semanticsBlock = de.obsavo.android.play_by_ear.sdk.livestream.push.a_2(9)
                        composer.B(semanticsBlock)
                    }
                    // Semantics are applied to the padded card, and PaddingKt.f then adds small
                    // spacing around the title.
                    val titleModifier = PaddingKt.f(
                        SemanticsModifierKt.b(paddedModifier, false, semanticsBlock as Function1<Any?, Unit>),
                        UefaTheme.dimensions(composer).spacing.s,
                    )
                    // The round name comes from the localized map. The suffix chosen below depends
                    // only on type.
                    val str = LanguageHelper.getLocalizedStringMap(localizedNames)
                    val str2: String
                    // Each leg branch wraps its resource lookup in its own group key. Any other
                    // type opens and closes an empty group so the group structure stays balanced.
                    // For example, SECOND_LEG gives the suffix " - " plus the bracket_second_leg
                    // string, while a type with no leg leaves the suffix empty so only the name
                    // shows.
                    when (type) {
                        CompetitionStructureMatchDay.Type.FIRST_LEG -> {
                            composer.q(-370789122)
                            str2 = " - " + StringResources_androidKt.c(composer, com.bradara.euro2016.R.string.bracket_first_leg)
                            composer.n()
                        }
                        CompetitionStructureMatchDay.Type.SECOND_LEG -> {
                            composer.q(-370785313)
                            str2 = " - " + StringResources_androidKt.c(composer, com.bradara.euro2016.R.string.bracket_second_leg)
                            composer.n()
                        }
                        else -> {
                            composer.q(1390635026)
                            composer.n()
                            str2 = ""
                        }
                    }
                    // The name and the suffix are joined so they are drawn as a single text.
                    val concatStrings = androidx.compose.animation.OutlinedHelpers.concat(str, str2)
                    val textStyle = UefaTheme.typography(composer).s_130_SystemSemi
                    // Only the text, the modifier, the neutral text01 color and the
                    // s_130_SystemSemi style are set. The remaining arguments are null or zero,
                    // with 131064 as the last value.
                    TextKt.c(
                        concatStrings,
                        titleModifier,
                        UefaTheme.colors(composer).neutral.text01,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        composer,
                        0,
                        0,
                        131064,
                    )
                    // Closes the Box sequence, so the title is the only child emitted inside it.
                    composer.h()
                } else {
                    composer.l()
                }
                Unit
            }
            10 -> run {
                // Modifier, event model and event callback are forwarded in the order they were
                // captured.
                val modifier = firstArg as Modifier?
                val eventModel = secondArg as RegularEventUiModel?
                val onEvent = thirdArg as Function1<Any?, Unit>?
                val composer = p1 as Composer
                RegularEventComponentKt.RegularEventComponent(
                    modifier,
                    eventModel,
                    onEvent,
                    composer,
                    RecomposeScopeImplKt.a(1),
                )
                Unit
            }
            11 -> run {
                // Modifier, theme and tab data go to MomentsScreen in the order they were
                // captured.
                val modifier = firstArg as Modifier?
                val theme = secondArg as Theme?
                val tabData = thirdArg as MomentsTabData?
                val composer = p1 as Composer
                MomentsScreenKt.MomentsScreen(modifier, theme, tabData, composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            12 -> run {
                // Follows the reordered four-argument constructor: the callback sits in firstArg,
                // the step in secondArg, and the content in thirdArg.
                val step = secondArg as KeyStepsUIModel.UIStep?
                val onClick = firstArg as Function0<Unit>?
                val content = thirdArg as ComposableLambdaImpl?
                val composer = p1 as Composer
                KeyStepsComponentKt.KeyStepItem(step, onClick, content, composer, RecomposeScopeImplKt.a(385))
                Unit
            }
            13 -> run {
                // Modifier, card item and click callback go to TopScorerCard in the order they
                // were captured.
                val modifier = firstArg as Modifier?
                val item = secondArg as TopScorerCardItem?
                val onClick = thirdArg as Function1<Any?, Unit>?
                val composer = p1 as Composer
                TopScorerScreenKt.TopScorerCard(modifier, item, onClick, composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            14 -> run {
                // Head-to-head data and its callback are forwarded with RecomposeScopeImplKt.a(65)
                // as the flag value.
                val modifier = firstArg as Modifier?
                val headToHeadData = secondArg as HeadToHeadComponentData?
                val onClick = thirdArg as Function1<Any?, Unit>?
                val composer = p1 as Composer
                HeadToHeadComponentKt.HeadToHeadComponent(
                    modifier,
                    headToHeadData,
                    onClick,
                    composer,
                    RecomposeScopeImplKt.a(65),
                )
                Unit
            }
            15 -> run {
                // content is cast without ?, so case 15 needs it to be non-null. scope and overlay
                // may be null.
                val content = thirdArg as ComposableLambdaImpl
                val scope = firstArg as CollapsingToolbarScope?
                val overlay = secondArg as Function3<Any?, Any?, Any?, Any?>?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // The content always draws first and the optional overlay after it, both with
                    // the same scope.
                    content.invoke(scope, composer, 0)
                    // Both branches open a group with a different key and share the single
                    // composer.n() that follows, so a null overlay still leaves the groups
                    // balanced.
                    if (overlay == null) {
                        composer.q(-1823715075)
                    } else {
                        composer.q(-1582850172)
                        overlay.invoke(scope, composer, 0)
                    }
                    composer.n()
                } else {
                    composer.l()
                }
                Unit
            }
            16 -> run {
                // Slots follow the case 16 constructor: the callback first, then the key stats,
                // then the rankings list.
                val keyStats = secondArg as PlayerStats.KeyStats?
                val rankings = thirdArg as List<*>?
                val onAllPlayersClick = firstArg as Function0<Unit>?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // Key stats are drawn whenever the change test passes. The separator, the
                    // spacer and the rank graph appear only when rankings is non-null.
                    PlayerKeyStatsKt.PlayerKeyStats(keyStats, composer, 0)
                    if (rankings == null) {
                        composer.q(1611594120)
                        composer.n()
                    } else {
                        composer.q(1611594121)
                        // A separator sized by SizeKt.g and SizeKt.e with 1.0f each and filled
                        // with the neutral ui03 color passed through Color.b with 0.1f. It is
                        // followed by a spacer sized to the large spacing.
                        SpacerKt.a(
                            composer,
                            BackgroundKt.b(
                                SizeKt.e(SizeKt.g(modifierCompanion, 1.0f), 1.0f),
                                Color.b(UefaTheme.colors(composer).neutral.ui03, 0.1f),
                                rectangleShape,
                            ),
                        )
                        SpacerKt.a(composer, SizeKt.g(modifierCompanion, UefaTheme.dimensions(composer).spacing.l))
                        val rankType = RankType.LOWER_VALUE_TOP
                        // The click action wrapping onAllPlayersClick is rebuilt only when
                        // composer.p reports a change or the slot is empty. An unchanged callback
                        // keeps the remembered MergedCallbackLambda.
                        val clickChanged = composer.p(onAllPlayersClick)
                        var clickAction = composer.G()
                        if (clickChanged || clickAction === emptySlot) {
                            clickAction = MergedCallbackLambda(21, onAllPlayersClick)
                            composer.B(clickAction)
                        }
                        // The CTA pairs the all-players label with the remembered action and
                        // becomes the header, under the historical card title.
                        val component3 = TitleRankHeaderDataData.CTA(
                            com.bradara.euro2016.R.string.player_ranking_all_players,
                            clickAction as Function0<Unit>,
                        )
                        // RankType.LOWER_VALUE_TOP sets the ranking order. The first argument is
                        // null and the numeric ones are zero, with 48 and 113 as the trailing
                        // values.
                        RankGraphComponentKt.RankGraphComponent(
                            null,
                            rankType,
                            TitleRankHeaderDataData(com.bradara.euro2016.R.string.player_ranking_historical_card_title, component3),
                            rankings,
                            0L,
                            0.0f,
                            0.0f,
                            composer,
                            48,
                            113,
                        )
                        composer.n()
                    }
                } else {
                    composer.l()
                }
                Unit
            }
            17 -> run {
                val mainTeam = firstArg as FormGuideComponentMatchData.MainTeamData?
                val matches = secondArg as ArrayList<*>?
                val expandedState = thirdArg as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // The third argument is the negation of the expanded flag. For example, an
                    // expanded value of true passes false.
                    FormGuideComponentKt.FormGuideTeamRow(
                        mainTeam,
                        matches,
                        !(expandedState.value as Boolean),
                        composer,
                        0,
                    )
                } else {
                    composer.l()
                }
                Unit
            }
            18 -> run {
                val theme = firstArg as Theme?
                val holder = secondArg as FormGuideCardViewHolder?
                val formGuideModel = thirdArg as MatchFormGuideModel?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // Same theme-wrapping pattern: MergedComposableLambda, built with 11, the view
                    // holder and the form guide model, is keyed and rendered inside the theme.
                    UefaThemeKt.provideTheme(
                        theme,
                        ComposableLambdaKt.c(829359426, composer, MergedComposableLambda(11, holder, formGuideModel)),
                        composer,
                        48,
                    )
                } else {
                    composer.l()
                }
                Unit
            }
            19 -> run {
                // Laid out by the five-argument constructor: the callback is in firstArg, the
                // modifier in secondArg, and the card data in thirdArg.
                val modifier = secondArg as Modifier?
                val cardData = thirdArg as PlayerCardData?
                val onClick = firstArg as Function0<Unit>?
                val composer = p1 as Composer
                PlayerRankingCardComponentKt.PlayerRankingCard(
                    modifier,
                    cardData,
                    onClick,
                    composer,
                    RecomposeScopeImplKt.a(65),
                )
                Unit
            }
            20 -> run {
                // Modifier, title and click callback go to CustomRankingRow in the order they were
                // captured.
                val modifier = firstArg as Modifier?
                val title = secondArg as String?
                val onClick = thirdArg as Function1<Any?, Unit>?
                val composer = p1 as Composer
                CustomRankingRowComponentKt.CustomRankingRow(modifier, title, onClick, composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            21 -> run {
                // The query callback is stored as the value slot of the five-argument constructor,
                // so it is read from thirdArg, after the click callback and the modifier.
                val modifier = secondArg as Modifier?
                val onQueryChange = thirdArg as Function1<Any?, Unit>?
                val onClick = firstArg as Function0<Unit>?
                val composer = p1 as Composer
                PlayerRankingSearchBarComponentKt.PlayerRankingSearchBar(
                    modifier,
                    onQueryChange,
                    onClick,
                    composer,
                    RecomposeScopeImplKt.a(433),
                )
                Unit
            }
            22 -> run {
                // The HTML text and link callback are forwarded with the modifier, with
                // RecomposeScopeImplKt.a(1) as the flag value.
                val modifier = firstArg as Modifier?
                val html = secondArg as String?
                val onLinkClick = thirdArg as Function2<Any?, Any?, Unit>?
                val composer = p1 as Composer
                SimulatorFooterHtmlComponentKt.SimulatorFooterHtmlComponent(
                    modifier,
                    html,
                    onLinkClick,
                    composer,
                    RecomposeScopeImplKt.a(1),
                )
                Unit
            }
            23 -> run {
                // selected is cast to Boolean?, so a null selection is passed through to
                // PlayerPill rather than throwing.
                val pillData = firstArg as PlayerPillData?
                val selected = secondArg as Boolean?
                val onClick = thirdArg as Function2<Any?, Any?, Unit>?
                val composer = p1 as Composer
                PlayerPillComponentKt.PlayerPill(pillData, selected, onClick, composer, RecomposeScopeImplKt.a(49))
                Unit
            }
            24 -> run {
                val theme = firstArg as Theme?
                val standingModel = secondArg as GroupStandingUIModel?
                val navigation = thirdArg as StandingsNavigation?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // Same theme-wrapping pattern: GroupStandingsContent, built from 1, the
                    // standing model and the navigation, is keyed and rendered inside the theme.
                    UefaThemeKt.provideTheme(
                        theme,
                        ComposableLambdaKt.c(-1141027507, composer, GroupStandingsContent(1, standingModel, navigation)),
                        composer,
                        48,
                    )
                } else {
                    composer.l()
                }
                Unit
            }
            else -> run {
                // queryState is required and its value is cast to String. focusManager and
                // onQueryChange may be null.
                val queryState = firstArg as MutableState<*>
                val focusManager = secondArg as FocusManager?
                val onQueryChange = thirdArg as Function1<Any?, Unit>?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // The cancel icon appears only when the query has at least one character. An
                    // empty query opens a group with a different key and emits nothing.
                    if ((queryState.value as String).length > 0) {
                        composer.q(-455199152)
                        // Kotlin's or on Booleans evaluates every operand, so composer.p and
                        // composer.I run for all three inputs on each pass rather than stopping at
                        // the first change.
                        val inputsChanged = composer.p(queryState) or composer.I(focusManager) or composer.p(onQueryChange)
                        var clearAction = composer.G()
                        if (inputsChanged || clearAction === emptySlot) {
                            // The clear action captures the focus manager, the callback and the
                            // query state. It is rebuilt when any of them changed or the slot is
                            // empty, and is then stored with composer.B.
                            clearAction = MergedActionLambda(25, focusManager, onQueryChange, queryState)
                            composer.B(clearAction)
                        }
                        // The remembered action becomes the click handler on a companion modifier
                        // built by ClickableKt.d.
                        val clearModifier = ClickableKt.d(15, modifierCompanion, null, clearAction as Function0<Unit>, false)
                        // The filled cancel icon is drawn with a null content description and that
                        // clickable modifier.
                        IconKt.b(Icons.Filled.Cancel, null, clearModifier, 0L, composer, 48, 8)
                    } else {
                        composer.q(-457373492)
                    }
                    composer.n()
                } else {
                    composer.l()
                }
                Unit
            }
        }
    }

    /**
     * Builds case 15 and stores content last, so thirdArg holds it as the non-null cast in that
     * case expects.
     */
    constructor(
        content: ComposableLambdaImpl?,
        scope: CollapsingToolbarScope?,
        overlay: Function3<*, *, *, *>?,
    ) : this(15, scope, overlay, content)

    /**
     * Stores onClick first, the modifier second and the value third, the layout that cases 8, 19
     * and 21 read. The caller supplies caseIndex.
     */
    constructor(
        modifier: Modifier?,
        value: Any?,
        onClick: Function0<*>?,
        flags: Int,
        caseIndex: Int,
    ) : this(caseIndex, onClick, modifier, value)

    /**
     * Fixes caseIndex 9 with the theme, the localized name map and the match-day type, in the
     * order that case reads them.
     */
    constructor(
        theme: Theme?,
        localizedNames: Map<*, *>?,
        type: CompetitionStructureMatchDay.Type?,
    ) : this(9, theme, localizedNames, type)

    /**
     * Fixes caseIndex 16 and moves onAllPlayersClick to firstArg, so keyStats and rankings fill
     * the second and third slots that case reads.
     */
    constructor(
        keyStats: PlayerStats.KeyStats?,
        rankings: List<*>?,
        onAllPlayersClick: Function0<*>?,
    ) : this(16, onAllPlayersClick, keyStats, rankings)

    /**
     * Fixes caseIndex 12 with the callback first, the step second and the content third.
     */
    constructor(
        step: KeyStepsUIModel.UIStep?,
        onClick: Function0<*>?,
        content: ComposableLambdaImpl?,
        flags: Int,
    ) : this(12, onClick, step, content)

    /**
     * Stores the three values by position under the given caseIndex, for cases whose slots already
     * match their argument order.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        flags: Int,
        caseIndex: Int,
    ) : this(caseIndex, first, second, third)
}
