/*
 * Packs a selector integer and four captured objects into one Function2, so that many unrelated
 * Compose calls and callbacks can share a single implementation. A constructor fixes kind and
 * places its arguments into first to fourth, sometimes in a different slot than its parameter
 * order. invoke later casts each slot back to the type its branch expects. In most composable
 * branches arg1 is the Composer, arg2 is not read, and the result is Unit.INSTANCE. For kinds 21
 * to 28 and the default, both arguments are forwarded to a helper and its return value is passed
 * back. The slot layout written by a constructor and the casts in the matching branch must stay in
 * step, or invoke fails with a ClassCastException.
 */
package com.bradara.feature.lineups.components;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material.k2;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.bradara.feature.common.components.base.ErrorComponentWithBackButtonKt;
import com.bradara.feature.common.components.paneka.error.PkAppErrorData;
import com.bradara.feature.common.components.paneka.loading.LoadingProgressKt;
import com.bradara.feature.common.datamodels.lineup.FieldPlayerDataModel;
import com.bradara.feature.core.hilt.CoreUiResources;
import com.bradara.feature.core.panenka.compose.Theme;
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider;
import com.bradara.feature.core.utils.UIState;
import com.bradara.feature.header.detail.Fallback;
import com.bradara.feature.header.detail.HeaderMediaContent;
import com.bradara.feature.header.detail.ImageUrlMediaHeaderContent;
import com.bradara.feature.match.ui.match.matchunit.sizeL.MatchUnitSizeLComponentKt;
import com.bradara.feature.menu.MoreMenuScreenKt;
import com.bradara.feature.menu.MoreMenuUiState;
import com.bradara.feature.playerpages.models.PlayerDetailsHeaderUIModel;
import com.bradara.feature.playerpages.models.PlayerDetailsStateModel;
import com.bradara.feature.playerpages.ui.PlayerDetailHeaderComponentKt;
import com.bradara.feature.playerpages.ui.overview.compose.PlayerDetailsPlayerInfoComponentKt;
import com.bradara.feature.playerpages.ui.overview.viewmodel.PlayerDetailsOverviewViewModel;
import com.bradara.feature.playerpages.viewModel.PlayerDetailsViewModel;
import com.bradara.feature.playerranking.screens.detailed.DetailedPlayerRankingScreenKt;
import com.bradara.feature.playerranking.screens.detailed.IDetailedPlayerRankingScreenViewModel;
import com.bradara.feature.playerranking.subscreens.articles.IArticlesViewModel;
import com.bradara.feature.playerranking.subscreens.articles.PlayerRankingArticlesScreenKt;
import com.bradara.feature.playerranking.subscreens.howitworks.IHowItWorksViewModel;
import com.bradara.feature.playerranking.subscreens.howitworks.PlayerRankingHowItWorksScreenKt;
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType;
import com.bradara.feature.podcast.components.AudioShowData;
import com.bradara.feature.podcast.components.AudioStreamingState;
import com.bradara.feature.podcast.components.AudioStreamingType;
import com.bradara.feature.podcast.components.IAudioStreamCardData;
import com.bradara.feature.podcast.components.MiniPlayerComponentKt;
import com.bradara.feature.podcast.presentation.AudioPlayerScreenKt;
import com.bradara.feature.podcast.presentation.ControlsActions;
import com.bradara.feature.podcast.presentation.model.AudioPlayerCopies;
import com.bradara.feature.presentation.main.UefaTvScreenKt;
import com.bradara.feature.presentation.main.UefaTvViewModel;
import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonHomeScreenKt;
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonUiState;
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.PlayerSelectorScreenKt;
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.PlayerSelectorScreenModel;
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.StatsComparisonPlayerSelectorViewModel;
import com.bradara.feature.stats.comparison.presentation.screen.selector.team.StatsComparisonTeamSelectorViewModel;
import com.bradara.feature.stats.comparison.presentation.screen.selector.team.TeamSelectorScreenKt;
import com.bradara.feature.stats.comparison.presentation.screen.selector.team.TeamSelectorScreenModel;
import com.bradara.feature.stats.player.detail.StatsPlayerDetailScreenComponentKt;
import com.bradara.feature.stats.player.detail.StatsPlayerDetailViewModel;
import com.bradara.feature.stats.team.detail.StatsTeamDetailScreenComponentKt;
import com.bradara.feature.stats.team.detail.StatsTeamDetailViewModel;
import com.bradara.feature.teamdetail.presentation.TeamDetailLambda;
import com.bradara.feature.teamdetail.presentation.TeamDetailScreenComponentKt;
import com.bradara.feature.teamdetail.presentation.TeamDetailViewModel;
import com.bradara.feature.teamdetail.presentation.model.TeamDetailStateModel;
import com.bradara.feature.ticketing.ui.TicketingArticleCarouselComponentKt;
import com.bradara.feature.ticketing.ui.models.TicketingArticleCarouselUIModel;
import com.bradara.feature.ticketing.ui.models.TicketingArticleType;
import com.bradara.feature.uefatv.models.UefaTvHeaderUiModel;
import com.bradara.calmetra.bracket.core.api.API;
import com.bradara.calmetra.bracket.core.screens.dialogs.ShareKt;
import com.bradara.calmetra.bracket.core.util.ImageRatio;
import com.bradara.calmetra.bracket.core.util.TrackingData;
import com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher;
import com.bradara.calmetra.predictor.core.screens.H2HKt;
import com.bradara.calmetra.predictor.core.screens.PredictionsKt;
import com.bradara.calmetra.predictor.core.screens.dialogs.SecondaryPredictionPlayerKt;
import com.bradara.calmetra.predictor.core.screens.predictions.FormGuideDialogKt;
import com.bradara.calmetra.predictor.core.screens.predictions.FormGuideState;
import com.bradara.calmetra.predictor.core.screens.predictions.MatchDayKt;
import com.bradara.calmetra.predictor.core.util.DeepLinking;
import com.bradara.calmetra.predictor.core.util.Event;
import com.bradara.calmetra.predictor.core.util.Screen;
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel;
import com.bradara.calmetra.quizcore.core.business.domain.model.config.TypeTrackingKey;
import com.bradara.calmetra.quizcore.core.eventtracking.Track;
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardRankingScreenKt;
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel;
import com.bradara.calmetra.quizcore.overview.presentation.OverviewKt;
import com.bradara.calmetra.quizcore.overview.presentation.items.QuizCardData;
import com.bradara.calmetra.quizcore.overview.presentation.items.QuizCardItemLargeKt;
import com.bradara.calmetra.ui.shared.components.WritePermissionRequestState;

import java.util.Date;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import me.onebone.toolbar.CollapsingToolbarScaffoldState;

/**
 * Two-argument lambda shared by several screens; {@code kind} selects which call
 * {@link #invoke} makes with the four captured values.
 */
public final class LineupsLambda implements Function2 {
    /**
     * Chooses the branch of invoke. Values 0 to 28 each have their own case, and every other value
     * falls to the default branch, including the 29 set by the QuizCardData constructor.
     */
    public final int kind;
    /**
     * Captured values whose type depends on kind, so a slot is only meaningful under the cast its
     * own branch applies.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores arguments in parameter order, so the caller must pick a kind whose branch casts first
     * to fourth to the types being passed.
     */
    public LineupsLambda(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Sets kind 25. function1 goes to fourth and mutableState to third, matching case 25, which
     * reads fourth as Function1 and third as State.
     */
    public LineupsLambda(PagerState pagerState, FormGuideState formGuideState, Function1 function1, MutableState mutableState) {
        this.kind = 25;
        this.first = pagerState;
        this.second = formGuideState;
        this.fourth = function1;
        this.third = mutableState;
    }

    /**
     * Sets kind 29, which has no case label and is served by the default branch. The three
     * functions land in the slots their names give, and the default branch passes them to the
     * callee as fourth, second, third.
     */
    public LineupsLambda(QuizCardData quizCardData, Function1 fourthFunction, Function1 secondFunction, Function1 thirdFunction) {
        this.kind = 29;
        this.first = quizCardData;
        this.fourth = fourthFunction;
        this.second = secondFunction;
        this.third = thirdFunction;
    }

    /**
     * Same slot layout as the five-argument general constructor, but with kind given last.
     */
    public LineupsLambda(Object first, Object second, Object third, Object fourth, int i, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Stores function1 in fourth and function in third. That layout matches branches such as 18
     * and 20, which read fourth as a Function1 and third as a Function0 or Function3.
     */
    public LineupsLambda(Object first, Object second, Function1 function1, Function function, int i, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = function1;
        this.third = function;
    }

    /**
     * Kind 13 puts the string in second and the theme in third. Case 13 restores the order
     * navController, theme, view model, string when calling PlayerSelectorScreen.
     */
    public LineupsLambda(NavController navController, Theme theme, StatsComparisonPlayerSelectorViewModel statsComparisonPlayerSelectorViewModel, String str, int i) {
        this.kind = 13;
        this.first = navController;
        this.third = theme;
        this.fourth = statsComparisonPlayerSelectorViewModel;
        this.second = str;
    }

    /**
     * Kind 15 uses the same layout, theme in third and string in second. Case 15 passes
     * navController, theme, string, view model.
     */
    public LineupsLambda(NavController navController, Theme theme, String str, StatsComparisonTeamSelectorViewModel statsComparisonTeamSelectorViewModel, int i) {
        this.kind = 15;
        this.first = navController;
        this.third = theme;
        this.second = str;
        this.fourth = statsComparisonTeamSelectorViewModel;
    }

    /**
     * Kind 2 stores the string in second and the menu state in first. Case 2 passes second before
     * first, so MoreMenuScreen still receives the string as its first argument.
     */
    public LineupsLambda(String str, MoreMenuUiState moreMenuUiState, Function1 function1, Function0 function0, int i) {
        this.kind = 2;
        this.second = str;
        this.first = moreMenuUiState;
        this.fourth = function1;
        this.third = function0;
    }

    /**
     * Kind 4 puts each string in the slot its parameter name gives. Case 4 passes second, first,
     * third, fourth, which is the order the constructor received them.
     */
    public LineupsLambda(String secondText, String firstText, String thirdText, String fourthText, int i) {
        this.kind = 4;
        this.second = secondText;
        this.first = firstText;
        this.third = thirdText;
        this.fourth = fourthText;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Routes on kind. Composable branches take arg1 as the Composer, while kinds 21, 23, 24
        // and 26 treat arg1 and arg2 as event data rather than a Composer and flags.
        switch (this.kind) {
            case 0:
                // Direct composable calls like this one pass updateChangedFlags of a fixed
                // constant instead of anything derived from arg2, so the caller's arg2 has no
                // effect on them.
                TacticalLineupComponentKt.TacticalLineupFieldPlayer(
                        (FieldPlayerDataModel) this.first, (String) this.second,
                        (Function3) this.third, (Function1) this.fourth,
                        (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                // Returns straight out of invoke. Only cases 3 and 19 break to the shared return
                // at the end.
                return Unit.INSTANCE;
            case 1:
                MatchUnitSizeLComponentKt.MatchUnitSizeLDateInfo(
                        (Modifier) this.first, (String) this.second,
                        (String) this.third, (Date) this.fourth,
                        (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                // The casts follow the kind 2 layout, so any other constructor choosing kind 2
                // must also put the menu state in first and the string in second.
                MoreMenuScreenKt.MoreMenuScreen((String) this.second,
                        (MoreMenuUiState) this.first, (Function1) this.fourth,
                        (Function0) this.third, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer = (Composer) arg1;
                // arg2 must be an Integer. Its lowest bit, and whether its two lowest bits differ
                // from 2, are handed to composer.A. On a false result only composer.l runs and no
                // header is emitted. For example, arg2 = 2 gives bit 0 and a false comparison.
                if (!composer.A(((Integer) arg2).intValue() & 1,
                        (((Integer) arg2).intValue() & 3) != 2)) {
                    composer.l();
                    break;
                } else {
                    PlayerDetailsStateModel playerDetailsStateModel =
                            (PlayerDetailsStateModel) this.first;
                    PlayerDetailsHeaderUIModel playerHeader = playerDetailsStateModel
                            .playerHeader;
                    HeaderMediaContent headerMediaContent = playerHeader.headerMediaContent;
                    // True for Fallback or ImageUrlMediaHeaderContent and false for any other
                    // HeaderMediaContent, including null, since instanceof is false on null.
                    boolean isImageHeader = (headerMediaContent instanceof Fallback) || (headerMediaContent instanceof ImageUrlMediaHeaderContent);
                    CollapsingToolbarScaffoldState collapsingToolbarScaffoldState = (CollapsingToolbarScaffoldState) this.second;
                    PlayerDetailsOverviewViewModel playerDetailsOverviewViewModel = (PlayerDetailsOverviewViewModel) this.third;
                    PlayerDetailsViewModel playerDetailsViewModel = (PlayerDetailsViewModel) this.fourth;
                    // Bitwise | rather than || makes both composer.I calls run on every pass, so
                    // each view model is checked whatever the first result is.
                    boolean changed = composer.I(playerDetailsOverviewViewModel) | composer.I(playerDetailsViewModel);
                    Object remembered = composer.G();
                    // A new TwoValueComposableLambda with selector 23 over both view models is
                    // built and stored with composer.B only when a check reported a change or
                    // composer.G returned Composer.Companion.a. Otherwise the stored instance is
                    // reused and handed to the header as its Function3.
                    if (changed || remembered == Composer.Companion.a) {
                        remembered = new androidx.compose.material3.carousel.TwoValueComposableLambda(23, playerDetailsOverviewViewModel, playerDetailsViewModel);
                        composer.B(remembered);
                    }
                    // The final argument is a literal 0, not a value taken from arg2.
                    PlayerDetailHeaderComponentKt.PlayerDetailHeaderComponent(playerHeader, isImageHeader, collapsingToolbarScaffoldState, (Function3) remembered, composer, 0);
                    break;
                }
            case 4:
                PlayerDetailsPlayerInfoComponentKt.PlayerDetailsPlayerInfoRow((String) this.second,
                        (String) this.first, (String) this.third,
                        (String) this.fourth, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                DetailedPlayerRankingScreenKt.DetailedPlayerRankingScreen(
                        (IDetailedPlayerRankingScreenViewModel) this.first,
                        (CustomPlayerRankingType) this.second,
                        (Function2) this.third, (Function0) this.fourth,
                        (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                // Cases 6 and 7 share a layout of resources, string and view model in first to
                // third. They differ only in fourth, which is a Function1 here and a
                // ComposableLambdaImpl in case 7.
                PlayerRankingArticlesScreenKt.PlayerRankingArticlesScreen(
                        (CoreUiResources) this.first,
                        (String) this.second, (IArticlesViewModel) this.third,
                        (Function1) this.fourth, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                PlayerRankingHowItWorksScreenKt.PlayerRankingHowItWorksScreen(
                        (CoreUiResources) this.first,
                        (String) this.second, (IHowItWorksViewModel) this.third,
                        (ComposableLambdaImpl) this.fourth, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                MiniPlayerComponentKt.MiniPlayerComponent(
                        (Modifier) this.first, (AudioStreamingType) this.second,
                        (AudioStreamingState) this.third, (Function0) this.fourth,
                        (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                // Passes 65 to updateChangedFlags instead of the 1 used by most branches. Cases
                // 10, 11, 12 and 20 likewise use their own constants, 9, 513, 4609 and 71.
                AudioPlayerScreenKt.AudioPlayerSheet(
                        (Modifier) this.first, (IAudioStreamCardData) this.second,
                        (SheetState) this.third, (Function0) this.fourth, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
            case 10:
                AudioPlayerScreenKt.AudioPlayerShowContent(
                        (AudioShowData) this.first, (ControlsActions) this.second,
                        (AudioPlayerCopies) this.third, (Function0) this.fourth, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 11:
                UefaTvScreenKt.UefaTvScreen(
                        (Modifier) this.first, (UefaTvViewModel) this.second,
                        (UefaTvHeaderUiModel) this.third, (Function2) this.fourth,
                        (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(513));
                return Unit.INSTANCE;
            case 12:
                // Both third and fourth are cast to PkAppErrorData, so a caller has to fill both
                // slots with that type, and first must be a Flow.
                StatsComparisonHomeScreenKt.StatsComparisonHomeScreen(
                        (Flow) this.first,
                        (StatsComparisonUiState) this.second,
                        (PkAppErrorData) this.third,
                        (PkAppErrorData) this.fourth,
                        (Composer) arg1,
                        RecomposeScopeImplKt.updateChangedFlags(4609));
                return Unit.INSTANCE;
            case 13:
                PlayerSelectorScreenKt.PlayerSelectorScreen(
                        (NavController) this.first, (Theme) this.third,
                        (StatsComparisonPlayerSelectorViewModel) this.fourth,
                        (String) this.second, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 14:
                PlayerSelectorScreenKt.PlayerSelectorScreenContent(
                        (NavController) this.first, (PlayerSelectorScreenModel) this.second,
                        (Function2) this.third, (Function1) this.fourth,
                        (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 15:
                TeamSelectorScreenKt.TeamSelectorScreen(
                        (NavController) this.first, (Theme) this.third,
                        (String) this.second, (StatsComparisonTeamSelectorViewModel) this.fourth, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 16:
                // Mirrors case 14 but swaps the first two slots. Case 14 expects the NavController
                // in first and the screen model in second, while this case expects the reverse.
                TeamSelectorScreenKt.TeamSelectorScreenContent(
                        (TeamSelectorScreenModel) this.first, (NavController) this.second,
                        (Function2) this.third, (Function1) this.fourth,
                        (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 17:
                StatsPlayerDetailScreenComponentKt.StatsPlayerDetailScreenComponent(
                        (StatsPlayerDetailViewModel) this.first,
                        (String) this.second, (Function2) this.third, (Function0) this.fourth,
                        (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 18:
                // Reads fourth as Function1 and third as Function0, and passes them to the callee
                // fourth before third.
                StatsTeamDetailScreenComponentKt.StatsTeamDetailScreenComponent(
                        (StatsTeamDetailViewModel) this.first,
                        (String) this.second, (Function1) this.fourth, (Function0) this.third,
                        (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 19:
                Composer composer2 = (Composer) arg1;
                // Same bit test on arg2 as case 3. A false result from composer2.A sends control
                // to composer2.l at the end of this case, and nothing is drawn.
                if (composer2.A(
                        ((Integer) arg2).intValue() & 1,
                        (((Integer) arg2).intValue() & 3) != 2)) {
                    Object uiState = this.first;
                    // first is expected to be a UIState. Each handled subtype is bracketed by
                    // composer2.q with its own integer key and a matching composer2.n, so a new
                    // state needs a distinct key and the same pairing.
                    if (uiState instanceof UIState.Loading) {
                        composer2.q(-45556202);
                        // Loading shows only the progress indicator; the view model, theme and
                        // resources provider are not read.
                        LoadingProgressKt.LoadingProgress(null, composer2, 0, 1);
                        composer2.n();
                        break;
                    } else {
                        // Read before the subtype checks but used only by the Error branch. There
                        // it must be a UefaUiResourcesProvider whose getUiResources result is a
                        // CoreUiResources.
                        Object resourcesProvider = this.fourth;
                        TeamDetailViewModel teamDetailViewModel = (TeamDetailViewModel) this.second;
                        if (uiState instanceof UIState.Success) {
                            composer2.q(-45554418);
                            // Success unwraps data and casts it to TeamDetailStateModel, and third
                            // supplies the Theme.
                            TeamDetailScreenComponentKt.TeamDetailScreenComponent(teamDetailViewModel, (TeamDetailStateModel) ((UIState.Success) uiState).data, (Theme) this.third, composer2, 0);
                            composer2.n();
                            break;
                        } else if (uiState instanceof UIState.Error) {
                            composer2.q(-45548902);
                            // Error shows the empty goal resource, taken from the provider in
                            // fourth, together with a back action.
                            int emptyGoal = ((CoreUiResources) ((UefaUiResourcesProvider) resourcesProvider).getUiResources()).getEmptyGoal();
                            boolean viewModelChanged = composer2.I(teamDetailViewModel);
                            Object rememberedBack = composer2.G();
                            // The TeamDetailLambda with selector 5 over the view model is rebuilt
                            // only when composer2.I reports the view model changed or composer2.G
                            // returned Composer.Companion.a. Otherwise the same back action
                            // instance is reused across passes.
                            if (viewModelChanged || rememberedBack == Composer.Companion.a) {
                                rememberedBack = new TeamDetailLambda(teamDetailViewModel, 5);
                                composer2.B(rememberedBack);
                            }
                            ErrorComponentWithBackButtonKt.ErrorComponentWithBackButton(emptyGoal, (Function0) rememberedBack, composer2, 0);
                            composer2.n();
                            break;
                        } else {
                            // Any other UIState subtype, a non-UIState value or a null first
                            // reaches this line and throws what k2.v returns.
                            throw k2.v(composer2, -45557324);
                        }
                    }
                } else {
                    composer2.l();
                    break;
                }
            case 20:
                // Reads the Function1 from fourth and the Function3 from third, and passes them in
                // that order.
                TicketingArticleCarouselComponentKt.TicketingArticleCarouselComponent(
                        (TicketingArticleType) this.first, (TicketingArticleCarouselUIModel) this.second,
                        (Function1) this.fourth, (Function3) this.third,
                        (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(71));
                return Unit.INSTANCE;
            case 21:
                // Kinds 21 to 28 return the callee's result instead of Unit. Here arg1 must be an
                // API.ImageType and arg2 an ImageRatio, so this instance acts as a two-argument
                // share callback rather than as composable content.
                return ShareKt.onShareImage((Function0) this.first, (TrackingData) this.second,
                        (WritePermissionRequestState) this.third, (Function1) this.fourth,
                        (API.ImageType) arg1, (ImageRatio) arg2);
            case 22:
                // Passes arg1 as the Composer and arg2 as an Integer unchanged. third must be the
                // predictor TrackingData, a different class from the bracket TrackingData used in
                // case 21.
                return H2HKt.h2hPagerContent((State) this.first, (PagerState) this.second,
                        (com.bradara.calmetra.predictor.core.util.TrackingData) this.third,
                        (CoroutineScope) this.fourth, (Composer) arg1, (Integer) arg2);
            case 23:
                // arg1 must be a DeepLinking.Segment and arg2 a String, both forwarded after the
                // four captured values.
                return PredictionsKt.onDeepLinkSegment((Function0) this.first, (BottomSheetDispatcher) this.second,
                        (Screen) this.third, (MainViewModel) this.fourth,
                        (DeepLinking.Segment) arg1, (String) arg2);
            case 24:
                // third must be an Event array. arg1 and arg2 arrive as an Integer and a Boolean
                // and are forwarded to the callee.
                return SecondaryPredictionPlayerKt.onSecondaryPlayerSelected(
                        (com.bradara.calmetra.predictor.core.util.TrackingData) this.first,
                        (Screen) this.second, (Event[]) this.third,
                        (MutableState) this.fourth, (Integer) arg1, (Boolean) arg2);
            case 25:
                // Matches the kind 25 constructor: State is read from third and the Function1 from
                // fourth, and the callee receives the function before the state.
                return FormGuideDialogKt.formGuidePagerContent((PagerState) this.first,
                        (FormGuideState) this.second, (Function1) this.fourth,
                        (State) this.third, (Composer) arg1, (Integer) arg2);
            case 26:
                // Here arg1 is a Boolean and arg2 an Integer, the reverse of case 24's order.
                return MatchDayKt.onMatchDayResult((State) this.first, (Function2) this.second, (Resources) this.third, (SnackbarHostState) this.fourth, (Boolean) arg1, (Integer) arg2);
            case 27:
                // The captured Track, tracking key and Bundle go ahead of the Function0, and arg1
                // and arg2 are passed on as Composer and Integer.
                return LeaderBoardRankingScreenKt.leaderBoardTrackedContent((Track) this.first,
                        (TypeTrackingKey) this.second, (Bundle) this.third,
                        (Function0) this.fourth, (Composer) arg1, (Integer) arg2);
            case 28:
                // first must be a Boolean. A null there still passes the cast and is handed on as
                // null.
                return OverviewKt.overviewNotificationContent((Boolean) this.first,
                        (SharedNotificationViewModel) this.second, (State) this.third,
                        (MutableState) this.fourth, (Composer) arg1, (Integer) arg2);
            default:
                // Serves kind 29 and any other kind not listed above. The functions are passed as
                // fourth, second, third, so reordering slots in the kind 29 constructor would
                // change which callback the card receives without any error.
                return QuizCardItemLargeKt.quizCardItemLargeContent((QuizCardData) this.first,
                        (Function1) this.fourth, (Function1) this.second,
                        (Function1) this.third, (Composer) arg1, (Integer) arg2);
        }
        // Reached only through break in cases 3 and 19; every other case returns directly.
        return Unit.INSTANCE;
    }
}
