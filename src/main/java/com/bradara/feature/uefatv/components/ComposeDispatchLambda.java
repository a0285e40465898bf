/*
 * Packs many unrelated callbacks into one Function2 class. A constructor records a case number and
 * three captured objects. Later, invoke casts those captures and its own two arguments to the
 * types the chosen case expects, and forwards them to one static function. Most cases render
 * Compose content and take a Composer and an Integer as invoke's arguments; others handle slot
 * clicks, page changes, deep-link segments or fragment setup with view bindings. The captures are
 * fixed at construction, so the caller must pair the case number with values of matching types in
 * matching slots, or a cast in invoke throws ClassCastException at call time.
 */
package com.bradara.feature.uefatv.components;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel;
import com.bradara.feature.eidos.video.VideosListViewModel;
import com.bradara.feature.landeLia.ScreenActionDispatcher;
import com.bradara.features.infoprompt.InfoPromptBottomSheetComponentKt;
import com.bradara.calmetra.bracket.core.db.DB;
import com.bradara.calmetra.bracket.core.model.SlotWithData;
import com.bradara.calmetra.bracket.core.screens.OverlaysKt;
import com.bradara.calmetra.bracket.core.screens.PlaygroundKt;
import com.bradara.calmetra.predictor.core.GameCardKt;
import com.bradara.calmetra.predictor.core.screens.predictions.FormGuideDialogKt;
import com.bradara.calmetra.predictor.core.screens.predictions.FormGuideState;
import com.bradara.calmetra.predictor.core.screens.predictions.MatchDayKt;
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.SecondariesKt;
import com.bradara.calmetra.predictor.core.ui.DialogKt;
import com.bradara.calmetra.predictor.core.util.DeepLinking;
import com.bradara.calmetra.predictor.core.util.Product;
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardBaseScreenKt;
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardContactor;
import com.bradara.calmetra.quizcore.overview.presentation.items.QuizLeaderBoardListItemKt;
import com.bradara.calmetra.uclfantasy.business.domain.player.Player;
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCaptainSelectionBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHomeBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentLateOnBoardingBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentMaintenancePageBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSaveTeamBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSaveTeamNameBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferSearchFilterBinding;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.BaseFeatureCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.ChipData;
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseDialogCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueShareGraphicContract;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardComposableFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardUiState;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.LeagueMDStatsFragmentKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.LeagueMDStatsCardUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.maintenance.MaintenanceFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.PointSummaryUiState;
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.PointSummaryScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferSearchFilterFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.team.captain_selection.CaptainSelectionFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.team.review.LateOnBoardingFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.team.review.TransferWarningFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.team.save_team.SaveTeamFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.team.save_team_name.SaveTeamNameFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.CardUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.compose.TransferHistoryScreenKt;
import com.bradara.calmetra.ui.shared.editorial.ArticleVideoScreenKt;
import com.bradara.calmetra.ui.shared.editorial.ArticlesComponentKt;
import com.bradara.calmetra.ui.shared.editorial.EditorialViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shared two-argument lambda; {@code caseIndex} selects which body runs with the three captured values.
 */
public final class ComposeDispatchLambda implements Function2 {

    /**
     * Chooses the branch in invoke. Values 0 to 28 each have their own case, and every other
     * value, negative ones included, falls to the default articles branch.
     */
    public final int caseIndex;

    /**
     * First captured value; its required type depends on caseIndex, for example a Modifier for
     * case 0 but a String for case 9.
     */
    public final Object firstCapture;

    /**
     * Second captured value, cast in invoke to the type the chosen case needs, such as a
     * SheetState for case 0 or a Function3 for case 1.
     */
    public final Object secondCapture;

    /**
     * Third captured value; most cases pass it third to the delegate, but cases 9 and 12 pass it
     * first and cases 20, 27 and 28 pass it second.
     */
    public final Object thirdCapture;

    /**
     * Primary constructor, which takes the case number first; the other constructors take it last.
     */
    public ComposeDispatchLambda(int caseIndex, Object first, Object second, Object third) {
        this.caseIndex = caseIndex;
        this.firstCapture = first;
        this.secondCapture = second;
        this.thirdCapture = third;
    }

    /**
     * Returns Unit.INSTANCE for cases 0 and 1 and otherwise whatever the delegate returns. The two
     * arguments mean different things per case: a Composer and an Integer for composable content,
     * two values such as a slot and an index for event handlers, or the same binding type twice
     * for fragment cases.
     */
    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (caseIndex) {
            // Cases 0 and 1 ignore secondArg and instead pass a fixed value of 1 through
            // updateChangedFlags, so the delegate gets the same flags on every invocation.
            case 0: {
                Modifier modifier = (Modifier) this.firstCapture;
                SheetState sheetState = (SheetState) this.secondCapture;
                Function0 onDismiss = (Function0) this.thirdCapture;
                Composer composer = (Composer) firstArg;
                UefaTvLanguageBottomSheetKt.UefaTvLanguageBottomSheet(modifier, sheetState, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                InfoPromptDataModel dataModel = (InfoPromptDataModel) this.firstCapture;
                Function3 content = (Function3) this.secondCapture;
                Function0 onDismiss = (Function0) this.thirdCapture;
                Composer composer = (Composer) firstArg;
                InfoPromptBottomSheetComponentKt.InfoPromptBottomSheetComponent(dataModel, content, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // From case 2 on, secondArg is cast and forwarded rather than replaced, and each
            // delegate's result is returned directly.
            case 2:
                return OverlaysKt.overlayContent((Function3) this.firstCapture, (MutableState) this.secondCapture, (ScreenActionDispatcher) this.thirdCapture, (Composer) firstArg, (Integer) secondArg);
            case 3:
                // Not a composable body: here invoke receives a clicked SlotWithData and an
                // Integer, and the coroutine scope, state list and DB captured at construction go
                // along with them.
                return PlaygroundKt.onSlotClick((CoroutineScope) this.firstCapture, (SnapshotStateList) this.secondCapture, (DB) this.thirdCapture, (SlotWithData) firstArg, (Integer) secondArg);
            case 4:
                return PlaygroundKt.playgroundContent((CoroutineScope) this.firstCapture, (State) this.secondCapture, (SnapshotStateList) this.thirdCapture, (Composer) firstArg, (Integer) secondArg);
            case 5:
                // Receives a Boolean and a Product as invoke's arguments, while the context,
                // string and bundle come from the captures.
                return GameCardKt.onProductOpen((Context) this.firstCapture, (String) this.secondCapture, (Bundle) this.thirdCapture, (Boolean) firstArg, (Product) secondArg);
            case 6:
                return FormGuideDialogKt.formGuidePagerContent((FormGuideState) this.firstCapture, (PagerState) this.secondCapture, (Function1) this.thirdCapture, (Composer) firstArg, (Integer) secondArg);
            case 7:
                // Receives a DeepLinking.Segment and a String; the captured State and the two
                // functions are passed ahead of them.
                return MatchDayKt.onDeepLinkSegment((State) this.firstCapture, (Function3) this.secondCapture, (Function2) this.thirdCapture, (DeepLinking.Segment) firstArg, (String) secondArg);
            case 8:
                // Arguments here are an Integer and then a Boolean, cast from the boxed objects; a
                // null passes the cast and reaches the delegate unchanged.
                return SecondariesKt.onSecondaryPageChange((CoroutineScope) this.firstCapture, (List) this.secondCapture, (PagerState) this.thirdCapture, (Integer) firstArg, (Boolean) secondArg);
            case 9:
                // The argument order differs from the capture slots: thirdCapture goes first, so
                // new ComposeDispatchLambda(a, f, b, 9) makes the call dialogContent(f, (String)
                // a, (Function2) b, composer, flags).
                return DialogKt.dialogContent((Function0) this.thirdCapture, (String) this.firstCapture, (Function2) this.secondCapture, (Composer) firstArg, (Integer) secondArg);
            case 10:
                return LeaderBoardBaseScreenKt.leaderBoardListContent((LazyListState) this.firstCapture, (LeaderBoardContactor.State) this.secondCapture, (Function1) this.thirdCapture, (Composer) firstArg, (Integer) secondArg);
            case 11:
                return QuizLeaderBoardListItemKt.quizLeaderBoardListContent((List) this.firstCapture, (Function2) this.secondCapture, (Function0) this.thirdCapture, (Composer) firstArg, (Integer) secondArg);
            case 12:
                // Same reordering as case 9: thirdCapture, a Function0, leads and the ChipData
                // follows.
                return BaseFeatureCardKt.baseFeatureCardContent((Function0) this.thirdCapture, (ChipData) this.firstCapture, (Function3) this.secondCapture, (Composer) firstArg, (Integer) secondArg);
            case 13:
                // Fragment cases pass both invoke arguments as the same binding type; the
                // fragment, its View and the saved Bundle come from the captures.
                return HomeFragment.onViewCreatedWithBinding((HomeFragment) this.firstCapture, (View) this.secondCapture, (Bundle) this.thirdCapture, (UclfantasyFragmentHomeBinding) firstArg, (UclfantasyFragmentHomeBinding) secondArg);
            case 14:
                return BaseDialogCardKt.baseDialogCardContent((Modifier) this.firstCapture, (ChipData) this.secondCapture, (Function3) this.thirdCapture, (Composer) firstArg, (Integer) secondArg);
            case 15:
                return LeagueDashboardComposableFragment.dashboardContent((LeagueDashboardComposableFragment) this.firstCapture, (State) this.secondCapture, (State) this.thirdCapture, (Composer) firstArg, (Integer) secondArg);
            case 16:
                return LeagueDashboardKt.leagueDashboardContent((LeagueDashboardUiState) this.firstCapture, (LeagueShareGraphicContract.State) this.secondCapture, (Function1) this.thirdCapture, (Composer) firstArg, (Integer) secondArg);
            case 17:
                return LeagueMDStatsFragmentKt.leagueMDStatsTopBar((LeagueMDStatsCardUiModel) this.firstCapture, (TopAppBarScrollBehavior) this.secondCapture, (Function0) this.thirdCapture, (Composer) firstArg, (Integer) secondArg);
            case 18:
                return MaintenanceFragment.onViewCreatedWithBinding((MaintenanceFragment) this.firstCapture, (View) this.secondCapture, (Bundle) this.thirdCapture, (UclfantasyFragmentMaintenancePageBinding) firstArg, (UclfantasyFragmentMaintenancePageBinding) secondArg);
            case 19:
                return MatchScreenKt.matchScreenContent((MutableState) this.firstCapture, (State) this.secondCapture, (Function1) this.thirdCapture, (Composer) firstArg, (Integer) secondArg);
            case 20:
                // Captures swap places again: thirdCapture is the second argument and
                // secondCapture the third, as in cases 27 and 28.
                return PointSummaryScreenKt.pointSummaryTopBar((TopAppBarScrollBehavior) this.firstCapture, (Function0) this.thirdCapture, (PointSummaryUiState) this.secondCapture, (Composer) firstArg, (Integer) secondArg);
            case 21:
                // Unlike the other fragment cases, the captures here are a Player and a
                // PlayerPosition rather than a View and a Bundle.
                return TransferSearchFilterFragment.onPlayerPositionBinding((TransferSearchFilterFragment) this.firstCapture, (Player) this.secondCapture, (PlayerPosition) this.thirdCapture, (UclfantasyFragmentTransferSearchFilterBinding) firstArg, (UclfantasyFragmentTransferSearchFilterBinding) secondArg);
            case 22:
                return CaptainSelectionFragment.onViewCreatedWithBinding((CaptainSelectionFragment) this.firstCapture, (View) this.secondCapture, (Bundle) this.thirdCapture, (UclfantasyFragmentCaptainSelectionBinding) firstArg, (UclfantasyFragmentCaptainSelectionBinding) secondArg);
            case 23:
                return LateOnBoardingFragment.onViewCreatedWithBinding((LateOnBoardingFragment) this.firstCapture, (View) this.secondCapture, (Bundle) this.thirdCapture, (UclfantasyFragmentLateOnBoardingBinding) firstArg, (UclfantasyFragmentLateOnBoardingBinding) secondArg);
            case 24:
                // TransferWarningFragment is given the late-onboarding binding type, the same one
                // case 23 uses.
                return TransferWarningFragment.onViewCreatedWithBinding((TransferWarningFragment) this.firstCapture, (View) this.secondCapture, (Bundle) this.thirdCapture, (UclfantasyFragmentLateOnBoardingBinding) firstArg, (UclfantasyFragmentLateOnBoardingBinding) secondArg);
            case 25:
                return SaveTeamFragment.onViewCreatedWithBinding((SaveTeamFragment) this.firstCapture, (View) this.secondCapture, (Bundle) this.thirdCapture, (UclfantasyFragmentSaveTeamBinding) firstArg, (UclfantasyFragmentSaveTeamBinding) secondArg);
            case 26:
                return SaveTeamNameFragment.onViewCreatedWithBinding((SaveTeamNameFragment) this.firstCapture, (View) this.secondCapture, (Bundle) this.thirdCapture, (UclfantasyFragmentSaveTeamNameBinding) firstArg, (UclfantasyFragmentSaveTeamNameBinding) secondArg);
            case 27:
                return TransferHistoryScreenKt.transferHistoryTopBar((TopAppBarScrollBehavior) this.firstCapture, (Function0) this.thirdCapture, (CardUiModel) this.secondCapture, (Composer) firstArg, (Integer) secondArg);
            case 28:
                // Worked example: new ComposeDispatchLambda(28, vm, intState, onBack) invoked with
                // (composer, 0) calls articleVideoContent(vm, onBack, intState, composer, 0).
                return ArticleVideoScreenKt.articleVideoContent((VideosListViewModel) this.firstCapture, (Function0) this.thirdCapture, (MutableIntState) this.secondCapture, (Composer) firstArg, (Integer) secondArg);
            // Catch-all branch: caseIndex 29 and any value outside 0 to 28 land here and render
            // the articles content.
            default:
                return ArticlesComponentKt.articlesContent((Modifier) this.firstCapture, (EditorialViewModel) this.secondCapture, (Function1) this.thirdCapture, (Composer) firstArg, (Integer) secondArg);
        }
    }

    /**
     * Five-argument form that takes the case number last; the first, second and third values fill
     * the slots in order, and the third must be a Function0.
     */
    public ComposeDispatchLambda(Object first, Object second, Function0 third, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstCapture = first;
        this.secondCapture = second;
        this.thirdCapture = third;
    }

    /**
     * Takes the Function0 in second position but stores it as thirdCapture, so callers list it
     * before the second capture.
     */
    public ComposeDispatchLambda(Object first, Function0 third, Object second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstCapture = first;
        this.thirdCapture = third;
        this.secondCapture = second;
    }

    /**
     * Takes the Function0 first and stores it as thirdCapture, with the second capture typed as
     * any Kotlin Function.
     */
    public ComposeDispatchLambda(Function0 third, Object first, Function second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.thirdCapture = third;
        this.firstCapture = first;
        this.secondCapture = second;
    }
}
