/*
 * Packs thirty small callbacks into one Function2. The constructor captures two values and a
 * branch number, and invoke casts those captures and its own two arguments to the types that
 * branch expects. It then calls into screens, view models or helpers. Most branches render
 * composables and take the Composer from p1. The others handle player clicks, video opening,
 * fragment transactions and slot cleanup for a RememberManager and SlotWriter. All fields are val,
 * so a branch chosen at construction never changes, and the four-argument constructor simply takes
 * the branch number last.
 */
package app.compose.dispatch

import android.content.Context
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.TwoValueLambda
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material.k2
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserver
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.FlowExtKt
import androidx.navigation.compose.DialogHostKt
import androidx.navigation.compose.NavBackStackEntryProviderKt
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.PermissionsUtilKt
import com.bradara.android.core.component.eidosliveblog.DebugMatchWrapperDataRelatedFragment
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.component.ui.compose.ProvideDependencies
import com.bradara.android.core.component.ui.compose.club.CompetitionLabel
import com.bradara.android.core.component.ui.compose.club.CompetitionModel
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match.ECOMatchTeam
import com.bradara.android.core.component.ui.compose.substitutions.SubstitutionCarouselPager
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.history.components.HistoryComposeLambda
import com.bradara.android.core.history.components.HistorySeasonSelectorComponent
import com.bradara.android.core.history.components.StatisticsItemCard
import com.bradara.android.core.history.presentation.hub.finals.HistoryFinalsList
import com.bradara.android.core.history.presentation.hub.finals.HistoryFinalsScreenDataModel
import com.bradara.android.core.history.presentation.hub.finals.HistoryFinalsViewModel
import com.bradara.android.core.history.presentation.hub.finals.MatchesCardSurface
import com.bradara.android.core.history.presentation.hub.seasons.HistorySeasonsContent
import com.bradara.android.core.history.presentation.hub.seasons.HistorySeasonsScreenDataModel
import com.bradara.android.core.history.presentation.hub.seasons.HistorySeasonsViewModel
import com.bradara.android.core.history.presentation.hub.winners.HistoryWinnersList
import com.bradara.android.core.history.presentation.hub.winners.HistoryWinnersScreenDataModel
import com.bradara.android.core.history.presentation.hub.winners.HistoryWinnersViewModel
import com.bradara.android.core.history.presentation.season.model.HistorySeasonScreenGeneralData
import com.bradara.android.core.history.presentation.season.overview.Content
import com.bradara.android.core.history.presentation.season.overview.HistorySeasonOverviewScreenDataModel
import com.bradara.android.core.history.presentation.season.overview.HistorySeasonOverviewViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryFinalsMatchesCard
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.android.core.ui.base.BaseRefreshableListFragment
import com.bradara.android.core.ui.base.NotificationsDialogContent
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsItemCardViewModel
import com.bradara.android.core.ui.matchdetail.MatchDetailCallback
import com.bradara.android.core.ui.matchdetail.MatchDetailFragmentV2
import com.bradara.android.core.ui.matchdetail.MatchDetailSupplier
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.android.videoplayer.ui.compose.headerImage
import com.bradara.android.videoplayer.ui.compose.CloseButton
import com.bradara.feature.coefficients.components.composable.renderEdgeCaseInfo
import com.bradara.feature.coefficients.components.composable.renderFooter
import com.bradara.feature.coefficients.components.model.CoefficientsClubEdgeCaseInfoData
import com.bradara.feature.coefficients.components.model.CoefficientsFooter
import com.bradara.feature.common.components.dialog.AlertDialogComposeData
import com.bradara.feature.common.components.dialog.AlertDialogContent
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.lineup.LineupDataModel
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.navigation.TabUiModel
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.match.presentation.center.MatchDetailScreen
import com.bradara.feature.match.presentation.center.MatchDetailScreenViewModel
import kotlin.Function2
import kotlin.jvm.internal.Ref

// Shared two-argument lambda; [branch] selects which captured call runs.
class SwitchingLambda(
    val branch: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Dispatches on branch. Each cast fails at runtime if a caller pairs a branch with the wrong
     * captured values or arguments, and a null where a non-null type is expected also fails the
     * cast. The branch's return value is discarded by the caller's type, and every path returns
     * Unit except branch 2, which ends in a throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (branch) {
            // Player click: p1 is the player id and p2 the team id, but onPlayerClick takes the
            // team id first, so the order in the call is swapped relative to the parameters. The
            // click is always routed through the home team view model.
            0 -> {
                val model = firstArg as LineupDataModel
                val competitionTheme = secondArg as CompetitionTheme
                val playerId = p1 as String
                val teamId = p2 as String
                // The phase name is null when the theme has no phase; the match id comes from the
                // model, not from the arguments.
                model.homeTeamViewModel().onPlayerClick(
                    teamId,
                    playerId,
                    model.matchId(),
                    competitionTheme.themeContextCompetitionId,
                    competitionTheme.phase?.name,
                )
                return Unit
            }
            // In this and the other composable branches, p1 carries the Composer and the last
            // argument comes from RecomposeScopeImplKt.a with a fixed number rather than from p2.
            1 -> {
                val missingInlineParameter = firstArg as ContextMenuScope
                val width = secondArg as ContextMenuColors
                missingInlineParameter.a(width, p1 as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            // Built by the five-argument constructor, so firstArg is the offset holder passed
            // there and secondArg the TextFieldSelectionState.
            2 -> {
                val line = firstArg as Ref.LongRef
                val nonpublicClass = p1 as PointerInputChange
                // The holder's element is replaced by the result of Offset.h on its current value
                // and the offset packed in p2, so the new value is kept in the ref for later
                // calls.
                line.element = Offset.h(line.element, (p2 as Offset).a)
                throw NullPointerException()
            }
            // Slot walk: p1 is the slot index in the SlotWriter and p2 the value stored there. A
            // value matching none of the three checked types is left untouched.
            3 -> {
                val manager = firstArg as RememberManager
                val slots = secondArg as SlotWriter
                val slotIndex = p1 as Int
                val slotValue = p2
                // Checks run in order: a ComposeNodeLifecycleCallback is handed only to manager.b,
                // even if it also matches a later type.
                when {
                    slotValue is ComposeNodeLifecycleCallback -> {
                        manager.b(slotValue)
                    }

                    // A holder is processed only when the value in its a field is not a
                    // ReusableRememberObserver; reusable ones fall through with no call at all.
                    slotValue is RememberObserverHolder -> {
                        val observer = slotValue.a
                        // For a non-reusable observer, ComposerKt.h is called with the slot
                        // position before manager.d receives the holder.
                        if (observer !is ReusableRememberObserver) {
                            ComposerKt.h(slots, slotIndex, slotValue)
                            manager.d(slotValue)
                        }
                    }

                    // A recompose scope gets the same ComposerKt.h call as a holder, followed by
                    // its own d call instead of a manager call.
                    slotValue is RecomposeScopeImpl -> {
                        ComposerKt.h(slots, slotIndex, slotValue)
                        slotValue.d()
                    }
                }
                return Unit
            }
            // Passes the option list and the current collection straight into DialogHostKt.b.
            4 -> {
                val options = firstArg as List<*>
                val currentOption = secondArg as Collection<*>
                DialogHostKt.b(
                    options,
                    currentOption,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
            }
            // Pairs the SaveableStateHolder with the captured composable lambda for
            // NavBackStackEntryProviderKt.b.
            5 -> {
                val missingInlineParameter2 = firstArg as SaveableStateHolder
                val composableLambdaImpl = secondArg as ComposableLambdaImpl
                NavBackStackEntryProviderKt.b(
                    missingInlineParameter2,
                    composableLambdaImpl,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
            }
            // firstArg must be an ArrayList specifically; another List implementation fails this
            // cast.
            6 -> {
                val channelViewMore = firstArg as ArrayList<*>
                val rowModel2 = secondArg as Function2<*, *, *>
                SubstitutionCarouselPager(
                    channelViewMore,
                    rowModel2,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
            }
            // Edge-case info block; the Function0 is passed through unchanged as the block's
            // action.
            7 -> {
                renderEdgeCaseInfo(
                    firstArg as CoefficientsClubEdgeCaseInfoData,
                    secondArg as Function0<*>,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
            }
            // Footer block: same shape as branch 7 but with the footer model.
            8 -> {
                val a11 = firstArg as CoefficientsFooter
                val function0 = secondArg as Function0<*>
                renderFooter(
                    a11,
                    function0,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
            }
            // Single permission state observed against one Lifecycle.Event.
            9 -> {
                PermissionsUtilKt.a(
                    firstArg as MutablePermissionState,
                    secondArg as Lifecycle.Event,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
            }
            // List variant of branch 9, handing a whole list of permission states to
            // PermissionsUtilKt.b with the same Lifecycle.Event.
            10 -> {
                val list = firstArg as List<*>
                PermissionsUtilKt.b(
                    list,
                    secondArg as Lifecycle.Event,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
            }
            // Renders the debug content of the captured fragment with the captured MutableState;
            // the fixed number passed differs from the other branches.
            11 -> {
                val fragment = firstArg as DebugMatchWrapperDataRelatedFragment
                val status = secondArg as MutableState<*>
                val status2 = p1 as Composer
                fragment.DebugContent(status, status2, RecomposeScopeImplKt.a(7))
                return Unit
            }
            // Wraps the captured composable lambda so it runs with the given Dependencies.
            12 -> {
                val dependencies = firstArg as Dependencies
                val lambda = secondArg as ComposableLambdaImpl
                ProvideDependencies(
                    dependencies,
                    lambda,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(57),
                )
                return Unit
            }
            // Competition label; p2 is cast to Int, so a non-Int p2 fails here even though the
            // call does not use it.
            13 -> {
                val modifier = firstArg as Modifier
                val clubModel = secondArg as CompetitionModel
                val clubModel2 = p1 as Composer
                val p22 = p2 as Int
                CompetitionLabel(modifier, clubModel, clubModel2, RecomposeScopeImplKt.a(1))
                return Unit
            }
            // Match team label from a name string and logo data. As in branch 13, p2 must be an
            // Int.
            14 -> {
                val string = firstArg as String
                val clubLogoData = secondArg as ClubLogoData
                val composer = p1 as Composer
                val i = p2 as Int
                ECOMatchTeam(string, clubLogoData, composer, RecomposeScopeImplKt.a(7))
                return Unit
            }
            // Video opening: firstArg holds the videosOpener and secondArg the match wrapper that
            // supplies the ids. p1 must be a Context and p2 another MatchWrapper.
            15 -> {
                val unitCompositionMapper = firstArg as MatchUnitCompositionMapper
                val item = secondArg as MatchWrapper
                val context = p1 as Context
                val matchWrapper = p2 as MatchWrapper
                val contentTeaser = matchWrapper.contentTeaser
                // Nothing opens when p2's wrapper has no content teaser. In that case the branch
                // still returns Unit without calling the opener.
                if (contentTeaser != null) {
                    val localMatch = item.match
                    // The teaser comes from p2, but the match id, competition id and phase come
                    // from the captured item. The competition id is passed as a string, and the
                    // phase is null if the round or its phase is null.
                    unitCompositionMapper.videosOpener.openVideo(
                        localMatch.id,
                        contentTeaser,
                        localMatch.competitionId.toString(),
                        item.match.round?.phase?.name,
                    )
                }
                return Unit
            }
            // Video card click: p1 must be a String, and the captured function receives parameters
            // built from the card.
            16 -> {
                val function1 = firstArg as Function1<VideoParams, Any?>
                val videoCardUiModel = secondArg as VideoCardUiModel
                val message = p1 as String
                // The video id is always taken from the captured card and autoPlay is always true;
                // whatever function1 returns is dropped.
                function1.invoke(VideoParams(videoId = videoCardUiModel.id, autoPlay = true))
                return Unit
            }
            // Season selector fed with the captured season list and the captured two-argument
            // callback.
            17 -> {
                val selectedSeason = firstArg as List<*>
                val rowModel3 = secondArg as Function2<*, *, *>
                HistorySeasonSelectorComponent(
                    selectedSeason,
                    rowModel3,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
            }
            // Statistics card built from a modifier and its card view model.
            18 -> {
                val modifier2 = firstArg as Modifier
                val statisticsItemCardViewModel = secondArg as StatisticsItemCardViewModel
                StatisticsItemCard(
                    modifier2,
                    statisticsItemCardViewModel,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
            }
            // The card view model and a three-argument content lambda go straight into
            // MatchesCardSurface.
            19 -> {
                val viewModel = firstArg as HistoryFinalsMatchesCard
                val function3 = secondArg as Function3<*, *, *, *>
                MatchesCardSurface(
                    viewModel,
                    function3,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
            }
            // Branches 20, 21 and 22 each pair a history view model with its own screen data model
            // and call the matching list or content composable.
            20 -> {
                val viewModel2 = firstArg as HistoryFinalsViewModel
                val screenDataModel = secondArg as HistoryFinalsScreenDataModel
                HistoryFinalsList(
                    viewModel2,
                    screenDataModel,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
            }
            // Seasons content; same pairing as branch 20.
            21 -> {
                val viewModel3 = firstArg as HistorySeasonsViewModel
                val screenDataModel2 = secondArg as HistorySeasonsScreenDataModel
                HistorySeasonsContent(
                    viewModel3,
                    screenDataModel2,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
            }
            // Winners list; same pairing as branch 20.
            22 -> {
                val viewModel4 = firstArg as HistoryWinnersViewModel
                val screenDataModel3 = secondArg as HistoryWinnersScreenDataModel
                HistoryWinnersList(
                    viewModel4,
                    screenDataModel3,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
            }
            // Season overview screen: firstArg is the view model whose uiState is read, and
            // secondArg supplies the selected tab and the error data.
            23 -> {
                val historySeasonOverviewViewModel = firstArg as HistorySeasonOverviewViewModel
                val data = secondArg as HistorySeasonScreenGeneralData
                val composer2 = p1 as Composer
                val changed = p2 as Int
                // The guard depends on p2's two low bits. For changed = 2, changed and 3 is 2, so
                // the second argument is false. For changed = 3, both the first argument and the
                // test give 1 and true.
                if (composer2.A(changed and 1, (changed and 3) != 2)) {
                    // The value read from the view model's uiState through FlowExtKt.c is cast to
                    // UIState, so a state of another type fails the cast before any branch is
                    // chosen.
                    val collectAsState = FlowExtKt.c(
                        historySeasonOverviewViewModel.uiState,
                        null,
                        composer2,
                        0,
                        7,
                    ).value as UIState
                    // Success casts its data to HistorySeasonOverviewScreenDataModel and passes
                    // the selected tab from the captured data. Each outcome is wrapped in q with
                    // its own constant and a closing n, and a new outcome would follow the same
                    // shape.
                    if (collectAsState is UIState.Success) {
                        composer2.q(91573293)
                        Content(
                            historySeasonOverviewViewModel,
                            collectAsState.data as HistorySeasonOverviewScreenDataModel,
                            data.selectTab,
                            composer2,
                            0,
                        )
                        composer2.n()
                    } else if (collectAsState is UIState.Loading) {
                        composer2.q(91576507)
                        LoadingProgress(null, composer2, 0, 1)
                        composer2.n()
                    } else if (collectAsState is UIState.Error) {
                        composer2.q(91578218)
                        PkAppError(SizeKt.c, data.errorData, composer2, 70, 0)
                        composer2.n()
                    } else {
                        // A UIState that is neither Success, Loading nor Error ends in a throw of
                        // what k2.v returns for the composer.
                        throw k2.v(composer2, 91569889)
                    }
                } else {
                    // Taken when the guard on changed is false; nothing is rendered in that case.
                    composer2.l()
                }
                return Unit
            }
            // Alert dialog: the captured fragment supplies only the theme from its
            // themeProviderBase; the dialog data is passed as is.
            24 -> {
                val alertDialogComposeData = firstArg as AlertDialogComposeData
                val context = secondArg as BaseFragment
                val composer = p1 as Composer
                val p22 = p2 as Int
                // Same low-bit guard on p2 as in branch 23; when it is false only composer.l runs.
                if (composer.A(p22 and 1, (p22 and 3) != 2)) {
                    AlertDialogContent(
                        alertDialogComposeData,
                        context.themeProviderBase.theme,
                        composer,
                        8,
                        0,
                    )
                } else {
                    composer.l()
                }
                return Unit
            }
            // Error dialog: the captured fragment supplies the theme, and the PkAppErrorData
            // becomes the dialog content.
            25 -> {
                val alertDialogFragment = firstArg as BaseRefreshableListFragment
                val notificationsDialogData = secondArg as PkAppErrorData
                val composer = p1 as Composer
                val i = p2 as Int
                if (composer.A(i and 1, (i and 3) != 2)) {
                    val themeProvider2 = alertDialogFragment.themeProvider
                    val toolbarActionProvider = themeProvider2.theme
                    // The content is built once per pass from the error data and the fixed number
                    // 1, then captured by the lambda below.
                    val firstNotificationsDialogContentParams = NotificationsDialogContent(
                        notificationsDialogData,
                        1,
                    )
                    // provideTheme applies the fragment's theme around a composable lambda made by
                    // ComposableLambdaKt.c from a fixed key and the content object.
                    provideTheme(
                        toolbarActionProvider,
                        ComposableLambdaKt.c(
                            -1979280069,
                            composer,
                            firstNotificationsDialogContentParams,
                        ),
                        composer,
                        48,
                    )
                } else {
                    composer.l()
                }
                return Unit
            }
            // Match detail screen hosted by the captured fragment; secondArg is the ComposeView it
            // is shown in.
            26 -> {
                val detailFragment = firstArg as MatchDetailFragmentV2
                val providerDataLambda = secondArg as ComposeView
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // The fragment's matchDetailViewModel value must be a
                    // MatchDetailScreenViewModel, and its orientation a
                    // SnapshotMutableIntStateImpl, or these casts fail.
                    val value = detailFragment.matchDetailViewModel.value as MatchDetailScreenViewModel
                    // f, read from the orientation state, is passed to MatchDetailScreen between
                    // the fourth and fifth remembered callbacks.
                    val recurrenceObject = detailFragment.orientation as SnapshotMutableIntStateImpl
                    val f = recurrenceObject.c()
                    val data = detailFragment.openerData
                    val a11 = data.matchId
                    // Header content lambda built around HistoryComposeLambda for the fragment
                    // with selector 2.
                    val composableLambdaImpl = ComposableLambdaKt.c(
                        -1796360672,
                        composer,
                        HistoryComposeLambda(detailFragment, 2),
                    )
                    // Each callback is remembered and only recreated when its captured values change.
                    val empty = Composer.Companion.a
                    val changed3 = composer.I(detailFragment)
                    var collectedState = composer.G()
                    if (changed3 || collectedState === empty) {
                        collectedState = MatchDetailCallback(detailFragment, 3)
                        composer.B(collectedState)
                    }
                    val changed4 = composer.I(detailFragment)
                    var rememberedValue2 = composer.G()
                    if (changed4 || rememberedValue2 === empty) {
                        rememberedValue2 = MatchDetailSupplier(detailFragment, 3)
                        composer.B(rememberedValue2)
                    }
                    val changed5 = composer.I(detailFragment)
                    var rememberedValue3 = composer.G()
                    if (changed5 || rememberedValue3 === empty) {
                        rememberedValue3 = MatchDetailSupplier(detailFragment, 4)
                        composer.B(rememberedValue3)
                    }
                    val changed6 = composer.I(detailFragment)
                    var rememberedValue4 = composer.G()
                    if (changed6 || rememberedValue4 === empty) {
                        rememberedValue4 = MatchDetailCallback(detailFragment, 4)
                        composer.B(rememberedValue4)
                    }
                    val changed7 = composer.I(detailFragment)
                    var rememberedValue5 = composer.G()
                    if (changed7 || rememberedValue5 === empty) {
                        rememberedValue5 = MatchDetailCallback(detailFragment, 5)
                        composer.B(rememberedValue5)
                    }
                    val changed8 = composer.I(detailFragment)
                    var rememberedValue6 = composer.G()
                    if (changed8 || rememberedValue6 === empty) {
                        rememberedValue6 = MatchDetailCallback(detailFragment, 0)
                        composer.B(rememberedValue6)
                    }
                    val changed9 = composer.I(detailFragment)
                    var rememberedValue7 = composer.G()
                    if (changed9 || rememberedValue7 === empty) {
                        rememberedValue7 = MatchDetailCallback(detailFragment, 1)
                        composer.B(rememberedValue7)
                    }
                    val changed10 = composer.I(detailFragment) or composer.I(providerDataLambda)
                    var rememberedValue8 = composer.G()
                    if (changed10 || rememberedValue8 === empty) {
                        // TwoValueLambda with selector 22 captures both the fragment and the
                        // ComposeView.
                        rememberedValue8 = TwoValueLambda(22, detailFragment, providerDataLambda)
                        composer.B(rememberedValue8)
                    }
                    val changed11 = composer.I(detailFragment)
                    var rememberedValue9 = composer.G()
                    if (changed11 || rememberedValue9 === empty) {
                        rememberedValue9 = MatchDetailCallback(detailFragment, 2)
                        composer.B(rememberedValue9)
                    }
                    // Argument order maps the remembered values as follows: callbacks 3, 4, 5, 0,
                    // 1 and 2 and the TwoValueLambda go to the Function1 slots, and suppliers 3
                    // and 4 go to the two Function0 slots. Swapping any of them silently wires a
                    // different action.
                    MatchDetailScreen(
                        a11,
                        value,
                        composableLambdaImpl,
                        collectedState as Function1<Any?, Unit>,
                        rememberedValue2 as Function0<Unit>,
                        rememberedValue3 as Function0<Unit>,
                        rememberedValue4 as Function1<Any?, Unit>,
                        f,
                        rememberedValue5 as Function1<Any?, Unit>,
                        rememberedValue6 as Function1<Any?, Unit>,
                        rememberedValue7 as Function1<Any?, Unit>,
                        rememberedValue8 as Function1<Any?, Unit>,
                        rememberedValue9 as Function1<Any?, Unit>,
                        composer,
                        448,
                    )
                } else {
                    composer.l()
                }
                return Unit
            }
            // Fragment transaction: p1 is the transaction and p2 the container id, with the
            // captured fragment and tab supplying the rest.
            27 -> {
                val fragment = firstArg as Fragment
                val tab = secondArg as TabUiModel.Tab
                val fragmentTransaction = p1 as FragmentTransaction
                val containerId = p2 as Int
                // The tag is the decimal string of the tab's hashCode; a hashCode of -42 gives
                // "-42". Two tabs with equal hash codes therefore get the same tag.
                fragmentTransaction.n(containerId, fragment, tab.hashCode().toString())
                return Unit
            }
            // Header image drawn from the captured modifier and painter; p2 must be an Int.
            28 -> {
                val modifier = firstArg as Modifier
                val painter = secondArg as Painter
                val composer = p1 as Composer
                val i = p2 as Int
                headerImage(
                    modifier,
                    painter,
                    composer,
                    RecomposeScopeImplKt.a(1),
                )
                return Unit
            }
            else -> {
                // Any branch number outside 0 to 28, including negatives such as -1 or values such
                // as 29, renders the close button with the captured click action.
                val modifier = firstArg as Modifier
                val onClick = secondArg as Function0<Unit>
                CloseButton(modifier, onClick, p1 as Composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
        }
    }

    // Only the offset holder and the selection state are kept; the other arguments are ignored.
    constructor(
        handle: Handle,
        selectionState: TextFieldSelectionState,
        offsetRef: Ref.LongRef,
        ref: Ref.LongRef,
        flag: Boolean,
    ) : this(2, offsetRef, selectionState)

    // The third argument is ignored; the fourth selects the branch.
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        ignored: Int,
        branch: Int,
    ) : this(branch, firstArg, secondArg)
}
