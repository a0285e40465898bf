/*
 * Captures up to three arguments and an int so that a composable call can be replayed later as a
 * Function2 that takes a Composer and an Integer. A variant code chosen at construction picks
 * which of thirty call targets invoke runs. The constructors differ only in which slot each
 * argument lands in, and two of them fix the variant themselves. Every field is final, so one
 * instance always replays the same call with the same captured values, and only the Composer and
 * the Integer change between invocations.
 */
package com.bradara.calmetra.bracket.core.screens.home;

import android.os.Bundle;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueKt;
import com.bradara.android.core.component.ui.compose.updatescreen.IUpdateScreenViewModel;
import com.bradara.android.core.component.ui.compose.updatescreen.UpdateScreenKt;
import com.bradara.feature.core.panenka.compose.Theme;
import com.bradara.feature.core.remotesettings.data.CalendarPlaceholderCaveat;
import com.bradara.feature.draw.ui.button.DrawFollowTeamButtonKt;
import com.bradara.feature.draw.ui.groups.DrawGroupsComponentsKt;
import com.bradara.feature.draw.ui.models.DrawTeamFollowingStatus;
import com.bradara.feature.match.ui.bracket.PopupState;
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitSizeMVerticalComponentKt;
import com.bradara.feature.match.ui.match.placeholders.PlaceholderCaveatCalendarComponentKt;
import com.bradara.feature.topscorer.TopScorerCardFooterKt;
import com.bradara.feature.topscorer.TopScorerUiModel;
import com.bradara.features.datacard.components.formguide.FormGuideComponentKt;
import com.bradara.features.datacard.components.formguide.data.FormGuideComponentTeamData;
import com.bradara.calmetra.bracket.core.model.Question;
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;
import com.bradara.calmetra.predictor.core.model.LeagueWithLeaderboard;
import com.bradara.calmetra.predictor.core.model.MatchWithData;
import com.bradara.calmetra.predictor.core.model.PredictionStruct;
import com.bradara.calmetra.predictor.core.model.ScoresItem;
import com.bradara.calmetra.predictor.core.screens.dialogs.SecondaryPredictionKt;
import com.bradara.calmetra.predictor.core.screens.dialogs.match_scores.FixtureKt;
import com.bradara.calmetra.predictor.core.screens.leagues.PrivateShareKt;
import com.bradara.calmetra.predictor.core.ui.DialogKt;
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerModel;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizGameScreenKt;
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardRankingScreenKt;
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardViewModel;
import com.bradara.calmetra.quizcore.overview.presentation.notification.NotificationPromptDialogKt;
import com.bradara.calmetra.quizcore.overview.presentation.notification.PushNotificationsBottomSheetKt;
import com.bradara.calmetra.quizcore.overview.presentation.notification.QuizRemainderStripKt;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.business.interactor.feature_card.FCPlayer;
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragmentKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.GetTimerChipDataUpdateKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.ThreePlayerViewKt;
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.MVITransferHistoryViewModel;
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.compose.TransferHistoryScreenKt;
import com.bradara.calmetra.ui.rail.ViewModelKt;
import com.bradara.ucl.ui.article.ArticleSelectorDebugFragment;
import com.bradara.ucl.ui.debug.UserTicketsDebugComposeFragment;
import com.bradara.ucl.ui.profile.ProfileScreenKt;
import com.bradara.ucl.ui.profile.ProfileScreenState;
import com.bradara.ucl.ui.profile.ProfileScreenViewModel;
import com.bradara.ucl.ui.settings.item.TestUniversalLinksFragment;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

// Recomposition callback; variant selects which composable is re-invoked with the captured arguments.
public final class ComposableDispatcher implements Function2 {
    /**
     * Selects the branch in invoke. The values 0 to 28 each have their own case, and every other
     * value, 29 included, falls to the default TeamFormGuide call.
     */
    public final int variant;
    /**
     * Passed through to the target. For most cases from 18 on it is ORed with 1 and run through
     * updateChangedFlags. Cases 21 and 25 pass it unchanged as the last argument, and cases 23 and
     * 27 pass it as a plain argument while the changed value is a constant.
     */
    public final int flags;
    /**
     * The slots have no fixed type, and invoke casts each one for the chosen variant. A value of
     * the wrong class therefore shows up as a ClassCastException only when invoke runs, not at
     * construction.
     */
    public final Object first;
    /**
     * In variants 1, 7, 10 and 26 this slot holds the Function0 callback rather than the target's
     * second parameter. That is why some constructors fill the slots out of order.
     */
    public final Object second;
    /**
     * Usually holds the trailing lambda or list of the target call. For variant 15 it holds the
     * third FCPlayer, and for variant 4 it holds an Integer.
     */
    public final Object third;

    /**
     * Fixes the variant at 23, so invoke replays UpdateScreen with flags first, then the view
     * model and the two callbacks in that order.
     */
    public ComposableDispatcher(int flags, IUpdateScreenViewModel viewModel, Function0 secondCallback, Function0 thirdCallback, int unused) {
        this.variant = 23;
        this.flags = flags;
        this.first = viewModel;
        this.second = secondCallback;
        this.third = thirdCallback;
    }

    /**
     * obj is cast to the Composer and obj2 is unboxed as an Integer. Cases 0 to 17 pass obj2's int
     * to the target and return whatever it returns. Cases 18 onward ignore obj2 and return
     * Unit.INSTANCE after the call.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The slot order matches the parameter order here, and flags comes before the
                // Composer and the unboxed Integer.
                return HomeKt.invokeHome((MainViewModel) this.first, (Function0) this.second, (Function1) this.third, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                Integer num = (Integer) this.first;
                // The slots are read out of order: the third slot supplies the Question and the
                // second supplies the callback. This variant must therefore be built with a
                // constructor that stores its Function argument in second.
                return QuestionsPointsKt.questionsPointsRecompose(num, (Question) this.third, (Function0) this.second, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return SecondaryPredictionKt.invokeSecondaryPrediction(this.first, (Function0) this.second, (Function5) this.third, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                // Reads third before second, so the List sits in third and the Function0 sits in
                // second.
                return com.bradara.calmetra.predictor.core.screens.dialogs.match_scores.BasicKt.callInfoDialog((ScoresItem) this.first, (List) this.third, (Function0) this.second, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return FixtureKt.fixtureRecompose((MatchWithData) this.first, (PredictionStruct) this.second, (Integer) this.third, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return com.bradara.calmetra.predictor.core.screens.dialogs.match_scores.WrapperKt.renderWrapper((PredictionStruct) this.first, (Integer) this.second, (Function5) this.third, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return PrivateShareKt.privateShareRecompose((LeagueWithLeaderboard) this.first, (Function3) this.second, (Function1) this.third, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                // The second slot is passed first. The constructor that takes a Function0 first
                // puts it there and puts the String in first.
                return DialogKt.invokeDialog((Function0) this.second, (String) this.first, (Function2) this.third, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                // Both callbacks are Function1 and are read third, then second. Swapping them at
                // construction would silently swap the two callbacks without any cast failure.
                return QuizGameScreenKt.invokeQuestionContent((QuestionAnswerModel) this.first, (Function1) this.third, (Function1) this.second, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return LeaderBoardRankingScreenKt.screenWrapper((LeaderBoardViewModel) this.first, (Function0) this.second, (Function0) this.third, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                // All three slots are Function0 and are read in the order second, first, third. A
                // mix-up between slots still passes every cast but wires up the wrong callbacks.
                return NotificationPromptDialogKt.recomposeNotificationPromptDialog((Function0) this.second, (Function0) this.first, (Function0) this.third, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return PushNotificationsBottomSheetKt.invokeBottomSheetRecompose((List) this.first, (Function2) this.third, (Function0) this.second, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return QuizRemainderStripKt.quizRemainderStripWithFlags((Modifier) this.first, (Function0) this.second, (Function0) this.third, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return ComposableFragmentKt.invokeTrackingProvider((Track) this.first, (Bundle) this.second, (Function2) this.third, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return GetTimerChipDataUpdateKt.restartGetTimerChipDataUpdate((String) this.first, (String) this.second, (Function3) this.third, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                // All three slots hold an FCPlayer and are passed in their natural order.
                return ThreePlayerViewKt.invokeThreePlayerView((FCPlayer) this.first, (FCPlayer) this.second, (FCPlayer) this.third, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return TransferHistoryScreenKt.transferHistoryScreenRecompose((MVITransferHistoryViewModel) this.first, (Function0) this.second, (Function0) this.third, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return ViewModelKt.replayViewModelProvider((String) this.first, (ViewModelStoreOwner) this.second, (Function3) this.third, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                ((ArticleSelectorDebugFragment) this.first).ArticleSelector((String) this.second, (Function1) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 19:
                ((UserTicketsDebugComposeFragment) this.first).TicketsList((List) this.second, (List) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 20:
                // This target takes the changed value before the Composer, followed by the three
                // slots.
                ProfileScreenKt.ProfileItemsComponent(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), (Composer) obj, (Theme) this.first, (ProfileScreenState) this.second, (ProfileScreenViewModel) this.third);
                return Unit.INSTANCE;
            case 21:
                // The changed argument is built from the constant 433 rather than from flags, and
                // flags goes in the last position instead.
                MatchUnitSizeMVerticalComponentKt.HorizontalContentRow((Modifier) this.first, (Arrangement.Horizontal) this.second, (ComposableLambdaImpl) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(433), this.flags);
                return Unit.INSTANCE;
            case 22:
                PlaceholderCaveatCalendarComponentKt.CaveatPopup((PopupState) this.first, (CalendarPlaceholderCaveat) this.second, (Function1) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 23:
                // Passes flags as the leading argument and a fixed updateChangedFlags(1) as the
                // changed value, matching the variant-23 constructor that stores flags for this
                // role.
                UpdateScreenKt.UpdateScreen(this.flags, (IUpdateScreenViewModel) this.first, (Function0) this.second, (Function0) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 24:
                ((TestUniversalLinksFragment) this.first).UniversalLinkItem(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), (Composer) obj, (Modifier) this.second, (String) this.third);
                return Unit.INSTANCE;
            case 25:
                // As in variant 21, flags is the trailing argument and the changed value is a
                // constant.
                TopScorerCardFooterKt.TopScorerCard((Modifier) this.first, (TopScorerUiModel) this.second, (Function1) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            case 26:
                // The slots are read out of order: the following status is in third and the
                // callback is in second.
                DrawFollowTeamButtonKt.FollowTeamButton((Modifier) this.first, (DrawTeamFollowingStatus) this.third, (Function0) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 27:
                // Here flags is a positional argument between the text and the style, filled in by
                // the Color constructor.
                KeyValueKt.ColoredLabel((Color) this.first, (String) this.second, this.flags, (TextStyle) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 28:
                DrawGroupsComponentsKt.GroupsList((Modifier) this.first, (List) this.second, (Function1) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // Reached for variant 29 and for every value without its own case. An unexpected
                // variant therefore renders TeamFormGuide, or fails on a cast if the slots do not
                // hold its types.
                FormGuideComponentKt.TeamFormGuide((Modifier) this.first, (FormGuideComponentTeamData) this.second, (Function1) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the Modifier in first and the Function in third. This is the layout used by variants
     * such as 21, 25 and 28, whose targets take a Modifier first and a trailing lambda last.
     */
    public ComposableDispatcher(Modifier modifier, Object secondValue, Function function, int unused, int flags, int variant) {
        this.variant = variant;
        this.first = modifier;
        this.second = secondValue;
        this.third = function;
        this.flags = flags;
    }

    /**
     * Fixes variant 27, the ColoredLabel call, and keeps flags as a label argument with the
     * TextStyle in third.
     */
    public ComposableDispatcher(Color color, String text, int flags, TextStyle textStyle, int unused) {
        this.variant = 27;
        this.first = color;
        this.second = text;
        this.flags = flags;
        this.third = textStyle;
    }

    /**
     * General form in which each argument goes into the slot of the same position.
     */
    public ComposableDispatcher(Object firstValue, Object secondValue, Object thirdValue, int flags, int variant) {
        this.variant = variant;
        this.first = firstValue;
        this.second = secondValue;
        this.third = thirdValue;
        this.flags = flags;
    }

    /**
     * Puts the Function in second and the other value in third, for variants whose targets read
     * third before second.
     */
    public ComposableDispatcher(Object firstValue, Object thirdValue, Function function, int flags, int variant) {
        this.variant = variant;
        this.first = firstValue;
        this.third = thirdValue;
        this.second = function;
        this.flags = flags;
    }

    /**
     * Puts the leading Function0 in second and the next value in first, the layout that variants 7
     * and 10 read.
     */
    public ComposableDispatcher(Function0 function, Object firstValue, Function thirdFunction, int flags, int variant) {
        this.variant = variant;
        this.second = function;
        this.first = firstValue;
        this.third = thirdFunction;
        this.flags = flags;
    }
}
