/*
 * Lets one Function2 class stand in for thirty different callbacks. Each instance holds an integer
 * id and two captured values, and invoke switches on the id, casts the captured values and its two
 * arguments to the types the chosen target takes, and calls one static method from the
 * section-header, ticketing, bracket, predictor, quiz or fantasy packages. Ids 0 and 1 call a
 * composable directly and return Unit, and every other branch returns its target's result. The id
 * alone fixes which argument types invoke expects, so the code that builds an instance and the
 * code that invokes it must agree on that id.
 */
package com.bradara.feature.teams.components;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import com.bradara.android.core.ui.clubs.ClubsGridSectionHeader;
import com.bradara.feature.ticketing.ui.SelectYourTeamTicketingComponentKt;
import com.bradara.feature.ticketing.ui.models.SelectYourTeamUIModel;
import com.bradara.calmetra.bracket.core.db.DB;
import com.bradara.calmetra.bracket.core.model.SlotWithData;
import com.bradara.calmetra.bracket.core.screens.dialogs.ShareKt;
import com.bradara.calmetra.bracket.core.screens.edit.BracketKt;
import com.bradara.calmetra.bracket.core.screens.home.HomeKt;
import com.bradara.calmetra.bracket.core.screens.home.WrapperKt;
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;
import com.bradara.calmetra.bracket.core.viewmodel.ShareViewModel;
import com.bradara.calmetra.predictor.core.GameCardKt;
import com.bradara.calmetra.predictor.core.model.Match;
import com.bradara.calmetra.predictor.core.screens.FriendsPredictionsKt;
import com.bradara.calmetra.predictor.core.screens.dialogs.PredictionKt;
import com.bradara.calmetra.predictor.core.screens.predictions.FormGuideDialogKt;
import com.bradara.calmetra.predictor.core.screens.predictions.MatchDayKt;
import com.bradara.calmetra.predictor.core.screens.predictions.MatchScoreKt;
import com.bradara.calmetra.predictor.core.ui.BottomBarKt;
import com.bradara.calmetra.predictor.core.util.Event;
import com.bradara.calmetra.predictor.core.util.Product;
import com.bradara.calmetra.predictor.core.util.TrackingData;
import com.bradara.calmetra.quizcore.core.business.domain.model.config.Sponsor;
import com.bradara.calmetra.quizcore.core.ui.ToastState;
import com.bradara.calmetra.quizcore.core.ui.ToastTypeKt;
import com.bradara.calmetra.quizcore.core.ui.calmetra.CoreCardKt;
import com.bradara.calmetra.quizcore.core.ui.screens.SponsorWebviewKt;
import com.bradara.calmetra.quizcore.core.ui.viewmodel.GHCardContractor;
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardTopRankingModel;
import com.bradara.calmetra.quizcore.overview.presentation.items.QuizLeaderBoardItemKt;
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHomeOverviewBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentMyTeamBinding;
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableBottomSheetFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.common.ViewComposableFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragmentApi26Impl;
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleScreenWrapperKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.ChipData;
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.MyTeamFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseDialogCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewFragment;
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class ComposableDispatcher implements Function2 {
    /**
     * Selects the branch in invoke: ids 0 to 28 map to their own case, and any other value,
     * including negatives, falls to the default branch.
     */
    public final int classId;
    /**
     * First captured value, cast per branch; most branches pass it on as the target's first
     * argument, but case 11 passes it second.
     */
    public final Object arg0;
    /**
     * Second captured value, also cast to whatever type the selected branch expects.
     */
    public final Object arg1;

    /**
     * The id comes first here; the four-argument constructor below takes the captured values first
     * and the id last.
     */
    public ComposableDispatcher(int i, Object obj, Object obj2) {
        this.classId = i;
        this.arg0 = obj;
        this.arg1 = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts arg0, arg1 and the two call arguments to its target's types; a value
        // of the wrong type throws ClassCastException there, while null passes the casts and
        // reaches the target.
        switch (this.classId) {
            case 0: {
                Modifier modifier = (Modifier) this.arg0;
                ClubsGridSectionHeader header = (ClubsGridSectionHeader) this.arg1;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passes the fixed mask updateChangedFlags(1), drops the Integer after its type
                // check, and returns Unit rather than a target result.
                SectionHeaderComponentKt.SectionHeaderComponent(modifier, header, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                SelectYourTeamUIModel model = (SelectYourTeamUIModel) this.arg0;
                Function2 onTeamSelected = (Function2) this.arg1;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same pattern as case 0 with the constant 9; onTeamSelected is handed to the
                // component without being called here.
                SelectYourTeamTicketingComponentKt.SelectYourTeamTicketingComponent(model, onTeamSelected, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
            case 2:
                // From here on, each branch returns whatever its static target returns, with the
                // call arguments forwarded after casting.
                return ShareKt.shareDialogContent((ShareViewModel) this.arg0, (Function2) this.arg1, (Composer) obj, (Integer) obj2);
            case 3:
                return ShareKt.shareButtonsContent((Function0) this.arg0, (Function0) this.arg1, (Composer) obj, (Integer) obj2);
            case 4:
                // Here the call arguments are a SlotWithData and an Integer rather than a
                // Composer, so callers using this id pass a slot as the first argument.
                return BracketKt.onSlotSelected((MainViewModel) this.arg0, (DB) this.arg1, (SlotWithData) obj, (Integer) obj2);
            case 5:
                return HomeKt.homeContent((Function0) this.arg0, (State) this.arg1, (Composer) obj, (Integer) obj2);
            case 6:
                return WrapperKt.wrapperContent((Function3) this.arg0, (Function1) this.arg1, (Composer) obj, (Integer) obj2);
            case 7:
                // Expects a Boolean and a Product as call arguments, with a String and a Function2
                // captured.
                return GameCardKt.onGameCardAction((String) this.arg0, (Function2) this.arg1, (Boolean) obj, (Product) obj2);
            case 8:
                return GameCardKt.themedGameCardContent((ThemeConfig) this.arg0, (Bundle) this.arg1, (Composer) obj, (Integer) obj2);
            case 9:
                return FriendsPredictionsKt.friendsPredictionsContent((State) this.arg0, (MutableIntState) this.arg1, (Composer) obj, (Integer) obj2);
            case 10:
                // Both call arguments are Integers, forwarded after the two captured
                // MutableIntState values.
                return PredictionKt.onScoreChanged((MutableIntState) this.arg0, (MutableIntState) this.arg1, (Integer) obj, (Integer) obj2);
            case 11: {
                Function2 onDismiss = (Function2) this.arg0;
                // Argument order is swapped here: arg1, the MutableState, goes first, and arg0,
                // the Function2 named onDismiss, goes second.
                return FormGuideDialogKt.formGuideDialogContent((MutableState) this.arg1, onDismiss, (Composer) obj, (Integer) obj2);
            }
            case 12:
                // Call arguments are an Event and a Pair array; the captured MutableState and
                // TrackingData come first.
                return MatchDayKt.trackMatchDayEvent((MutableState) this.arg0, (TrackingData) this.arg1, (Event) obj, (Pair[]) obj2);
            case 13:
                // Takes a String and a SnackbarHostState per call, with a CoroutineScope and a
                // HapticFeedback captured.
                return MatchDayKt.showMatchDaySnackbar((CoroutineScope) this.arg0, (HapticFeedback) this.arg1, (String) obj, (SnackbarHostState) obj2);
            case 14:
                // Example: an instance built with id 14, a Match m and a String s, then invoked
                // with composer c and 0, calls matchScoreContent(m, s, c, 0).
                return MatchScoreKt.matchScoreContent((Match) this.arg0, (String) this.arg1, (Composer) obj, (Integer) obj2);
            case 15:
                return BottomBarKt.bottomBarContent((Function3) this.arg0, (Function2) this.arg1, (Composer) obj, (Integer) obj2);
            case 16:
                return ToastTypeKt.toastContent((Function0) this.arg0, (ToastState) this.arg1, (Composer) obj, (Integer) obj2);
            case 17:
                return CoreCardKt.coreCardContent((GHCardContractor.State) this.arg0, (String) this.arg1, (Composer) obj, (Integer) obj2);
            case 18:
                return SponsorWebviewKt.sponsorWebviewContent((Sponsor) this.arg0, (Function0) this.arg1, (Composer) obj, (Integer) obj2);
            case 19:
                return QuizLeaderBoardItemKt.quizLeaderBoardItemContent((Function2) this.arg0, (LeaderBoardTopRankingModel) this.arg1, (Composer) obj,
                        (Integer) obj2);
            case 20:
                // Cases 20 to 22 capture the fragment itself as arg0 and a State as arg1.
                return ComposableBottomSheetFragment.bottomSheetContent((ComposableBottomSheetFragment) this.arg0, (State) this.arg1, (Composer) obj,
                        (Integer) obj2);
            case 21:
                return ComposableFragment.fragmentContent((ComposableFragment) this.arg0, (State) this.arg1, (Composer) obj, (Integer) obj2);
            case 22:
                return ViewComposableFragment.viewContent((ViewComposableFragment) this.arg0, (State) this.arg1, (Composer) obj, (Integer) obj2);
            case 23:
                // Cases 23 to 25 capture a String first, then the fragment or activity it is used
                // with.
                return ArticleFragment.articleContent((String) this.arg0, (ArticleFragment) this.arg1, (Composer) obj, (Integer) obj2);
            case 24:
                return ArticleFragmentApi26Impl.articleApi26Content((String) this.arg0, (ArticleFragmentApi26Impl) this.arg1, (Composer) obj,
                        (Integer) obj2);
            case 25:
                return ArticleScreenWrapperKt.articleScreenWrapperContent((String) this.arg0, (AppCompatActivity) this.arg1, (Composer) obj, (Integer) obj2);
            case 26:
                // Both call arguments must be UclfantasyFragmentMyTeamBinding; case 27 has the
                // same shape with a Function0 captured instead of a List.
                return MyTeamFragment.bindMyTeamList((MyTeamFragment) this.arg0, (List) this.arg1, (UclfantasyFragmentMyTeamBinding) obj,
                        (UclfantasyFragmentMyTeamBinding) obj2);
            case 27:
                return MyTeamFragment.bindMyTeamAction((MyTeamFragment) this.arg0, (Function0) this.arg1, (UclfantasyFragmentMyTeamBinding) obj,
                        (UclfantasyFragmentMyTeamBinding) obj2);
            case 28:
                return BaseDialogCardKt.baseDialogCardContent((ChipData) this.arg0, (Function3) this.arg1, (Composer) obj, (Integer) obj2);
            // Reached by 29 and by any other id outside 0 to 28; it expects two
            // UclfantasyFragmentHomeOverviewBinding call arguments, so any other argument types
            // throw ClassCastException at these casts.
            default:
                return OverviewFragment.applyOverviewInsets((OverviewFragment) this.arg0, (FantasyInset) this.arg1,
                        (UclfantasyFragmentHomeOverviewBinding) obj, (UclfantasyFragmentHomeOverviewBinding) obj2);
        }
    }

    /**
     * Four-argument form: the captured values come first, and the id is taken from the final
     * parameter i2, not from i.
     */
    public ComposableDispatcher(Object obj, Object obj2, int i, int i2) {
        this.classId = i2;
        this.arg0 = obj;
        this.arg1 = obj2;
    }
}
