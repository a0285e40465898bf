/*
 * Sends each invoke to one of thirty branches chosen by caseIndex. Each branch passes the two
 * values fixed at construction, plus the call's two arguments, on to a view holder, fragment, view
 * model or composable function. Fifteen branches read p1 as a Composer. Fourteen (cases 7 to 20)
 * read both p1 and p2 as the same view binding class. Case 2 reads a Boolean and a String.
 * firstArg and secondArg never change, so one instance always makes the same call with the same
 * captured values.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.content.Context
import android.view.View
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.FlowExtKt
import com.bradara.android.core.component.ui.compose.updatescreen.UpdateScreen
import com.bradara.android.core.ui.helper.ScreenDataHelper
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UefaThemeIdentifierProvider
import com.bradara.feature.match.presentation.matches.FixturesAndResultsScreenComponent
import com.bradara.feature.match.ui.data.BaseMatchUnitHeaderData
import com.bradara.feature.match.ui.data.BasePenaltiesScoreData
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitVerticalHeader
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitVerticalPenalties
import com.bradara.feature.topscorer.TopScorerScreen
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.business.domain.shareleague.LeagueShareGraphicData
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCaptainSelectionBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLateOnBoardingBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentPlaying11Binding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSaveTeamBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSaveTeamNameBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferSummaryBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferTeamBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentWebviewBinding
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueShareGraphicViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.renderCopiedStateIcon
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.scrollingRowContent
import com.bradara.calmetra.uclfantasy.framework.ui.matches.MatchCard
import com.bradara.calmetra.uclfantasy.framework.ui.matches.MatchesFragment
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.matchGDCardBody
import com.bradara.calmetra.uclfantasy.framework.ui.rules.WebViewFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.captain_selection.CaptainSelectionFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.eleven.Playing11Fragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.review.LateOnBoardingFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.review.TransferWarningFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.save_team.SaveTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.save_team_name.SaveTeamNameFragment
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.TransferTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.transfersummary.TransferSummaryFragment
import com.bradara.calmetra.ui.rail.invokeRailContent
import com.bradara.hospitality.predictor.core.ui.renderDeleteButton
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel
import com.bradara.ucl.ui.debug.goalcelebration.GoalCelebrationDebugComposeViewModel
import com.bradara.ucl.ui.debug.goalcelebration.compose.ActionButtonsSection
import com.bradara.ucl.ui.matches.fixturesAndResults.FixturesAndResultsViewModel
import com.bradara.ucl.ui.onboarding.dialogs.UpdateDialogFragment
import com.bradara.ucl.ui.onboarding.dialogs.UpdateScreenViewModel
import com.bradara.ucl.ui.topscorer.TopScorerAdBanner
import com.bradara.ucl.ui.topscorer.TopScorerFragment
import com.bradara.ucl.ui.topscorer.TopScorerScreenViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.StandingsFunction0Dispatcher
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * Two-argument callback that forwards to one of several targets, chosen by [caseIndex],
 * together with the two captured values [firstArg] and [secondArg].
 */
class ComposeLambdaDispatcher(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
): Function2<Any?, Any?, Any?> {

    // The third argument is ignored.
    constructor(firstArg: Any?, secondArg: Any?, unused: Int, caseIndex: Int) : this(caseIndex, firstArg, secondArg)

    /**
     * The branch is chosen only by caseIndex. Every cast uses Kotlin's as, so a value of the wrong
     * type throws here at call time, not when the dispatcher is built. Pass-through branches
     * return whatever the called function returns, and the block branches end in Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // Argument order is not uniform: here the view holder is captured first and the card
        // second, while case 1 captures the card first and the view holder second.
        0 -> EditorialCardViewHolder.content(
            firstArg as EditorialCardViewHolder, secondArg as Card.EditorialCard, p1 as Composer, p2 as Int
        )
        1 -> MDScoreGraphViewHolder.composeLineChart(
            firstArg as Card.MDScoreGraph, secondArg as MDScoreGraphViewHolder, p1 as Composer, p2 as Int
        )
        // This is the only branch with no Composer or binding: p1 must be a Boolean and p2 a
        // String, and both go to the view model with the captured share data.
        2 -> LeagueShareGraphicViewModel.onGalleryDownloadResult(
            firstArg as LeagueShareGraphicViewModel, secondArg as LeagueShareGraphicData, p1 as Boolean, p2 as String
        )
        3 -> renderCopiedStateIcon(firstArg as Painter, secondArg as MutableState<*>, p1 as Composer, p2 as Int)
        4 -> scrollingRowContent(firstArg as ScrollState, secondArg as Function3<*, *, *, *>, p1 as Composer, p2 as Int)
        5 -> MatchesFragment.composeMatchScreen(
            firstArg as MatchesFragment, secondArg as MutableState<*>, p1 as Composer, p2 as Int
        )
        6 -> matchGDCardBody(firstArg as MatchCard.GDMatchesCard, secondArg as Function1<*, *>, p1 as Composer, p2 as Int)
        // From here to case 20, p1 and p2 are cast to the same binding class and both are passed
        // on, so a caller must supply that binding for both parameters or the cast throws.
        7 -> WebViewFragment.applyInsetToToolbar(
            firstArg as WebViewFragment, secondArg as FantasyInset, p1 as UclfantasyFragmentWebviewBinding, p2 as UclfantasyFragmentWebviewBinding
        )
        8 -> CaptainSelectionFragment.bindMenuItemsBinding(
            firstArg as CaptainSelectionFragment, secondArg as User, p1 as UclfantasyFragmentCaptainSelectionBinding, p2 as UclfantasyFragmentCaptainSelectionBinding
        )
        // Menu-item branches (8, 9, 10, 12, 15, 16) capture a User as secondArg, and inset
        // branches (7, 11, 13, 14, 17, 19, 20) capture a FantasyInset.
        9 -> Playing11Fragment.setMenuItemsAction(
            firstArg as Playing11Fragment, secondArg as User,
            p1 as UclfantasyFragmentPlaying11Binding, p2 as UclfantasyFragmentPlaying11Binding
        )
        10 -> LateOnBoardingFragment.invokeSetMenuItems(
            firstArg as LateOnBoardingFragment, secondArg as User, p1 as UclfantasyFragmentLateOnBoardingBinding, p2 as UclfantasyFragmentLateOnBoardingBinding
        )
        11 -> LateOnBoardingFragment.invokeApplyInset(
            firstArg as LateOnBoardingFragment, secondArg as FantasyInset, p1 as UclfantasyFragmentLateOnBoardingBinding, p2 as UclfantasyFragmentLateOnBoardingBinding
        )
        // TransferWarningFragment's two cases cast to the late-onboarding binding class, the same
        // type used by cases 10 and 11.
        12 -> TransferWarningFragment.invokeSetMenuItems(
            firstArg as TransferWarningFragment, secondArg as User, p1 as UclfantasyFragmentLateOnBoardingBinding, p2 as UclfantasyFragmentLateOnBoardingBinding
        )
        13 -> TransferWarningFragment.invokeApplyInset(
            firstArg as TransferWarningFragment, secondArg as FantasyInset, p1 as UclfantasyFragmentLateOnBoardingBinding, p2 as UclfantasyFragmentLateOnBoardingBinding
        )
        14 -> SaveTeamFragment.applyInsetBinding(
            firstArg as SaveTeamFragment, secondArg as FantasyInset, p1 as UclfantasyFragmentSaveTeamBinding, p2 as UclfantasyFragmentSaveTeamBinding
        )
        15 -> SaveTeamFragment.setMenuItemsBinding(
            firstArg as SaveTeamFragment, secondArg as User, p1 as UclfantasyFragmentSaveTeamBinding, p2 as UclfantasyFragmentSaveTeamBinding
        )
        16 -> SaveTeamNameFragment.setMenuItemsBinding(
            firstArg as SaveTeamNameFragment, secondArg as User, p1 as UclfantasyFragmentSaveTeamNameBinding, p2 as UclfantasyFragmentSaveTeamNameBinding
        )
        17 -> SaveTeamNameFragment.applyInsetBinding(
            firstArg as SaveTeamNameFragment, secondArg as FantasyInset, p1 as UclfantasyFragmentSaveTeamNameBinding, p2 as UclfantasyFragmentSaveTeamNameBinding
        )
        // Unlike its neighbours, case 18 captures a String first and the fragment second, so
        // building it with the fragment first fails the String cast.
        18 -> SaveTeamNameFragment.setTeamNameRemainingBinding(
            firstArg as String, secondArg as SaveTeamNameFragment, p1 as UclfantasyFragmentSaveTeamNameBinding, p2 as UclfantasyFragmentSaveTeamNameBinding
        )
        19 -> TransferTeamFragment.applyInsetPadding(
            firstArg as TransferTeamFragment, secondArg as FantasyInset, p1 as UclfantasyFragmentTransferTeamBinding, p2 as UclfantasyFragmentTransferTeamBinding
        )
        20 -> TransferSummaryFragment.applyInsetToLayout(
            firstArg as TransferSummaryFragment, secondArg as FantasyInset, p1 as UclfantasyFragmentTransferSummaryBinding, p2 as UclfantasyFragmentTransferSummaryBinding
        )
        // This is the last branch that passes p2 straight through; after it, p2 is either ignored
        // or only masked as change bits.
        21 -> invokeRailContent(firstArg as Collection<*>, secondArg as ViewModelStoreOwner, p1 as Composer, p2 as Int)
        22 -> {
            // p2 is not read; the flags passed on are always updateChangedFlags(1), whatever the
            // caller supplied, and the same holds for case 23.
            renderDeleteButton(firstArg as MainViewModel, secondArg as MutableInteractionSource, p1 as Composer, updateChangedFlags(1))
            Unit
        }
        23 -> {
            ActionButtonsSection(firstArg as GoalCelebrationDebugComposeViewModel, secondArg as MutableState<*>, p1 as Composer, updateChangedFlags(1))
            Unit
        }
        24 -> {
            // This MatchesFragment is the one in com.bradara.ucl.ui.matchesScreen, a different class
            // from the one in case 5.
            val fragment = firstArg as com.bradara.ucl.ui.matchesScreen.MatchesFragment
            val listState = secondArg as LazyListState
            val composer = p1 as Composer
            val changed = p2 as Int
            // The check masks changed with 1 and 3: changed = 3 gives 1 and true, changed = 2
            // gives 0 and false, changed = 0 gives 0 and true. Whenever composer.A returns false
            // the branch only calls skipToGroupEnd, and cases 25 to 27 repeat this exact check.
            if (composer.A(changed and 1, (changed and 3) != 2)) {
                // The third argument is the .value of what FlowExtKt.c returns for
                // ScreenDataHelper.shouldShowMenuItems, cast to Boolean, so a null or non-Boolean
                // value there throws.
                FixturesAndResultsScreenComponent(
                    fragment.fixturesViewModel as FixturesAndResultsViewModel, listState,
                    FlowExtKt.c(ScreenDataHelper.shouldShowMenuItems, null, composer, 0, 7).value as Boolean, composer, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        25 -> {
            val fragment = firstArg as UpdateDialogFragment
            val themeCode = secondArg as String
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.A(changed and 1, (changed and 3) != 2)) {
                // The background is found in steps: the current theme and themeCode become an
                // identifier, that identifier keys coreUiResourcesProvider, and the
                // CoreUiResources it returns supplies getOnboardingTermsSectionBackground().
                val resourceId = (fragment.coreUiResourcesProvider.get(
                    UefaThemeIdentifierProvider.identifierFor(fragment.themeRepository.currentTheme(), themeCode, null, 6)
                ) as CoreUiResources).getOnboardingTermsSectionBackground()
                val viewModel = fragment.viewModel as UpdateScreenViewModel
                val forceUpdateChanged = composer.I(fragment)
                var onForceUpdate = composer.rememberedValue()
                // A new lambda is built and stored only when composer.I(fragment) returns true or
                // the slot is still Composer.Empty; otherwise the stored one is reused, so
                // UpdateScreen gets the same callback across runs.
                if (forceUpdateChanged || onForceUpdate === Composer.Empty) {
                    onForceUpdate = { fragment.onForceUpdate() }
                    composer.updateRememberedValue(onForceUpdate)
                }
                val cancelUpdateChanged = composer.I(fragment)
                var onCancelUpdate = composer.rememberedValue()
                // Remembered slots are read in order, so this cancel block must stay after the
                // force-update block; swapping them would swap which stored lambda each read
                // returns.
                if (cancelUpdateChanged || onCancelUpdate === Composer.Empty) {
                    onCancelUpdate = { fragment.onCancelUpdate() }
                    composer.updateRememberedValue(onCancelUpdate)
                }
                UpdateScreen(
                    resourceId, viewModel, onForceUpdate as Function0<Unit>, onCancelUpdate as Function0<Unit>, composer, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        26 -> {
            val fragment = firstArg as TopScorerFragment
            // secondArg must be a ComposeView, but only its context is used, to resolve the title
            // string below.
            val view: View = secondArg as ComposeView
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.A(changed and 1, (changed and 3) != 2)) {
                val helper: ContextStringsHelper = fragment.contextHelper
                val context: Context = view.context
                // The title is resolved with the ComposeView's context and the fragment's
                // competition id as the argument for the string resource.
                val title = helper.getLocalizedString(context, R.string.top_scorer_title, fragment.getCompetitionId())
                val backChanged = composer.I(fragment)
                var onBack = composer.rememberedValue()
                if (backChanged || onBack === Composer.Empty) {
                    onBack = { fragment.onBackPressed() }
                    composer.updateRememberedValue(onBack)
                }
                // The ad banner is wrapped as a composable lambda around a TopScorerAdBanner built
                // from this fragment and handed to TopScorerScreen as a slot.
                val adBanner: ComposableLambdaImpl = ComposableLambdaKt.c(382428526, composer, TopScorerAdBanner(fragment))
                val model: TopScorerScreenViewModel = fragment.viewmodel
                val environment: Environment = fragment.environment
                TopScorerScreen(title, onBack as Function0<Unit>, adBanner, model, environment, composer, 0x180)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        27 -> {
            val strText = firstArg as ComposeStringBuilder?
            val onClick = secondArg as Function0<*>
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.A(changed and 1, (changed and 3) != 2)) {
                // A null builder still goes through composer.q, with a different key and no
                // content, and both paths then reach composer.n(), so q and n are each called
                // exactly once either way.
                if (strText == null) {
                    composer.q(1869425246)
                } else {
                    composer.q(1869425247)
                    // The chain starts from SizeKt.z, clips to the theme's m round-corner size and
                    // paints a background built by Color.b from accent01 and 0.1f on a
                    // RectangleShape.
                    val backgroundModifier = SizeKt.z(Modifier, null, 3)
                        .clip(RoundedCornerShapeKt.b(UefaTheme.sizes(composer).roundCorners.m))
                        .background(Color.b(UefaTheme.colors(composer).brand.accent01, 0.1f), RectangleShape)
                    val horizontalPadding = 6f
                    // horizontalPadding is passed twice, and spacing.xs and spacing.xs + 1 fill
                    // the other two value slots, so the last value is always one more than the
                    // second spacing value.
                    val paddedModifier = PaddingKt.i(
                        backgroundModifier, horizontalPadding, UefaTheme.sizes(composer).spacing.xs,
                        horizontalPadding, UefaTheme.sizes(composer).spacing.xs + 1
                    )
                    // The click is wrapped in StandingsFunction0Dispatcher(8, onClick) and kept in
                    // a remembered slot; a new wrapper is made only when composer.p(onClick)
                    // returns true or the slot is still Composer.Empty.
                    val clickChanged = composer.p(onClick)
                    var rememberedClick = composer.rememberedValue()
                    if (clickChanged || rememberedClick === Composer.Empty) {
                        rememberedClick = StandingsFunction0Dispatcher(8, onClick)
                        composer.updateRememberedValue(rememberedClick)
                    }
                    val clickableModifier = ClickableKt.d(15, paddedModifier, null, rememberedClick as Function0<Unit>, false)
                    // strText was checked for null above, so resolveComposable always has a
                    // builder here and resolves the text with the current composer.
                    val text = strText.resolveComposable(composer)
                    val style: TextStyle = UefaTheme.typography(composer).xs_130_SystemSemi
                    // The text gets accent01 from the theme colours and the xs_130_SystemSemi
                    // style; the other literal arguments are passed through unchanged.
                    TextKt.c(
                        text, clickableModifier, UefaTheme.colors(composer).brand.accent01, null, 0L, null, null, null, 0L, null,
                        TextAlign(3), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 130040
                    )
                }
                composer.n()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        28 -> {
            // As in cases 22 and 23, p2 is not read; the flags are updateChangedFlags(65) here and
            // updateChangedFlags(7) in the final branch.
            MatchUnitVerticalHeader(firstArg as Modifier, secondArg as BaseMatchUnitHeaderData, p1 as Composer, updateChangedFlags(65))
            Unit
        }
        else -> {
            // The else arm also catches every caseIndex outside 0 to 28, including negative ones,
            // so such an index ends up casting firstArg to Modifier and secondArg to
            // BasePenaltiesScoreData.
            MatchUnitVerticalPenalties(firstArg as Modifier, secondArg as BasePenaltiesScoreData, p1 as Composer, updateChangedFlags(7))
            Unit
        }
    }
}
