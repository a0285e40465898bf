/*
 * Defers one of thirty no-argument actions until invoke, using caseIndex to pick the target
 * function and three untyped slots to carry its arguments. Cases 0 to 28 each name one target, and
 * every other index, negative ones included, runs invokeQuizGameScreenTrack. Each case casts the
 * slots to the exact types its target expects, so a slot with the wrong type throws
 * ClassCastException when the action runs, not when it is built. Most cases read firstArg,
 * secondArg and thirdArg in that order; a few reorder them, and three constructors fill the slots
 * to match those cases.
 */
package com.bradara.calmetra.bracket.core.screens;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.bradara.calmetra.bracket.core.api.API;
import com.bradara.calmetra.bracket.core.db.DB;
import com.bradara.calmetra.bracket.core.model.League;
import com.bradara.calmetra.bracket.core.model.MessageCard;
import com.bradara.calmetra.bracket.core.model.PromoCard;
import com.bradara.calmetra.bracket.core.model.QuestionWithData;
import com.bradara.calmetra.bracket.core.screens.dialogs.questions.SelectorKt;
import com.bradara.calmetra.bracket.core.ui.MessagingKt;
import com.bradara.calmetra.bracket.core.ui.PromoKt;
import com.bradara.calmetra.bracket.core.ui.ScreenContainerKt;
import com.bradara.calmetra.bracket.core.ui.StandardBottomSheetKt;
import com.bradara.calmetra.bracket.core.ui.ToastDispatcher;
import com.bradara.calmetra.bracket.core.util.TrackingData;
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;
import com.bradara.calmetra.predictor.core.GameCardKt;
import com.bradara.calmetra.predictor.core.model.MatchDay;
import com.bradara.calmetra.predictor.core.model.MatchWithData;
import com.bradara.calmetra.predictor.core.model.PredictionOption;
import com.bradara.calmetra.predictor.core.model.PredictionStruct;
import com.bradara.calmetra.predictor.core.screens.friends_predictions.MatchDayKt;
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.SecondariesKt;
import com.bradara.calmetra.quizcore.core.business.model.BoosterModel;
import com.bradara.calmetra.quizcore.core.eventtracking.Track;
import com.bradara.calmetra.quizcore.core.navigation.GameNavigationKt;
import com.bradara.calmetra.quizcore.core.ui.screens.SponsorViewKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.BoosterViewKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizGameScreenKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizViewModel;
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class MultiActionThunk implements Function0 {
   /**
    * Selects the branch in invoke; nothing checks it against what the slots hold, so the caller
    * must pair it with matching arguments.
    */
   public final int caseIndex;
   /**
    * What each slot holds depends on caseIndex: firstArg is a DB for case 11, for example, but a
    * CoroutineScope for case 8.
    */
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;

   /**
    * The general constructor: the caller supplies caseIndex and fills the slots in the order that
    * the chosen case reads them.
    */
   public MultiActionThunk(int caseIndex, Object firstArg, Object secondArg, Object thirdArg) {
      this.caseIndex = caseIndex;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
   }

   @Override
   public final Object invoke() {
      switch(this.caseIndex) {
      case 0:
         return HowToPlayKt.rulesButtonClicked((TrackingData)this.firstArg, (MainViewModel)this.secondArg, (Function1)this.thirdArg);
      case 1:
         return LeaderboardKt.buildScreenParams((League.Type)this.firstArg, (String)this.secondArg, (String)this.thirdArg);
      case 2:
         return LeagueSettingsKt.showInviteSheet((TrackingData)this.firstArg, (State)this.secondArg, (BottomSheetDispatcher)this.thirdArg);
      case 3:
         return LeagueSettingsKt.onLeaveConfirmed((Function0)this.firstArg, (ToastDispatcher)this.secondArg, (String)this.thirdArg);
      case 4:
         return PlaygroundKt.resetPredictions((CoroutineScope)this.firstArg, (SnapshotStateList)this.secondArg, (State)this.thirdArg);
      case 5:
         return QuestionsKt.invokeShowPrediction((BottomSheetDispatcher)this.firstArg, (QuestionWithData)this.secondArg, (Function1)this.thirdArg);
      case 6:
         return SelectorKt.confirmSelection((List)this.firstArg, (PagerState)this.secondArg, (Function1)this.thirdArg);
      case 7:
         return com.bradara.calmetra.bracket.core.screens.leagues.LeaguesKt.invokeWithErrorToast((Function2)this.firstArg, (String)this.secondArg, (ToastDispatcher)this.thirdArg);
      case 8:
         return MessagingKt.dismissMessage((CoroutineScope)this.firstArg, (DB)this.secondArg, (MessageCard)this.thirdArg);
      case 9:
         return PromoKt.markCardClosed((CoroutineScope)this.firstArg, (DB)this.secondArg, (PromoCard)this.thirdArg);
      case 10:
         return PromoKt.onCloseClicked((PromoCard)this.firstArg, (Function0)this.secondArg, (Function1)this.thirdArg);
      case 11:
         // Reads secondArg before firstArg, because the view model sits in the second slot and the
         // DB in the first, as the constructor that fixes index 11 arranges.
         return ScreenContainerKt.refreshBracket((MainViewModel)this.secondArg, (DB)this.firstArg, (API)this.thirdArg);
      case 12:
         return StandardBottomSheetKt.hideBottomSheet((CoroutineScope)this.firstArg, (BottomSheetScaffoldState)this.secondArg, (MutableState)this.thirdArg);
      case 13:
         return GameCardKt.launchSheetClose((CoroutineScope)this.firstArg, (SheetState)this.secondArg, (Function0)this.thirdArg);
      case 14:
         // thirdArg is passed first, so the action sits in the third slot, the MatchDay in the
         // first and the state in the second, the layout of the four-argument constructor.
         return com.bradara.calmetra.predictor.core.screens.LeaderboardKt.selectDay((Function1)this.thirdArg, (MatchDay)this.firstArg, (MutableState)this.secondArg);
      case 15:
         return com.bradara.calmetra.predictor.core.screens.LeaderboardKt.trackingParams((com.bradara.calmetra.predictor.core.model.League.Type)this.firstArg, (String)this.secondArg, (String)this.thirdArg);
      case 16:
         return com.bradara.calmetra.predictor.core.screens.LeagueSettingsKt.onInviteClicked((com.bradara.calmetra.predictor.core.util.TrackingData)this.firstArg, (State)this.secondArg, (com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher)this.thirdArg);
      case 17:
         return com.bradara.calmetra.predictor.core.screens.LeagueSettingsKt.runLeaveWithWarnToast((Function0)this.firstArg, (com.bradara.calmetra.predictor.core.ui.ToastDispatcher)this.secondArg, (String)this.thirdArg);
      case 18:
         // Passes the action from thirdArg second and the league from secondArg last, the layout
         // the constructor that fixes index 18 produces.
         return MatchDayKt.trackAndInvokeLeague((com.bradara.calmetra.predictor.core.util.TrackingData)this.firstArg, (Function1)this.thirdArg, (com.bradara.calmetra.predictor.core.model.League)this.secondArg);
      case 19:
         // Passes thirdArg, firstArg and secondArg in that order; the second slot must hold a
         // MutableIntState.
         return MatchDayKt.onSelectedMatchClick((Function1)this.thirdArg, (State)this.firstArg, (MutableIntState)this.secondArg);
      case 20:
         return com.bradara.calmetra.predictor.core.screens.leagues.LeaguesKt.submitLeagueCode((Function2)this.firstArg, (String)this.secondArg, (com.bradara.calmetra.predictor.core.ui.ToastDispatcher)this.thirdArg);
      case 21:
         return com.bradara.calmetra.predictor.core.screens.predictions.MatchDayKt.showNotificationsSheet((com.bradara.calmetra.predictor.core.viewmodel.MainViewModel)this.firstArg, (com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher)this.secondArg, (String)this.thirdArg);
      case 22:
         return com.bradara.calmetra.predictor.core.screens.predictions.MatchDayKt.openMatchPredictions((Function3)this.firstArg, (MatchWithData)this.secondArg, (MutableState)this.thirdArg);
      case 23:
         return SecondariesKt.invokeAndScrollNext((Function0)this.firstArg, (CoroutineScope)this.secondArg, (PagerState)this.thirdArg);
      case 24:
         return SecondariesKt.onOptionClicked((Function3)this.firstArg, (PredictionStruct)this.secondArg, (PredictionOption)this.thirdArg);
      case 25:
         return com.bradara.calmetra.predictor.core.ui.MessagingKt.dismissCard((CoroutineScope)this.firstArg, (com.bradara.calmetra.predictor.core.db.DB)this.secondArg, (com.bradara.calmetra.predictor.core.model.MessageCard)this.thirdArg);
      case 26:
         return GameNavigationKt.shareLeaderBoard((com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel)this.firstArg, (String)this.secondArg, (LeaderBoardViewModel)this.thirdArg);
      case 27:
         return SponsorViewKt.trackSponsorImpression((Context)this.firstArg, (Track)this.secondArg, (Bundle)this.thirdArg);
      case 28:
         // Uses the same slot layout as case 14: the action in thirdArg, the value in firstArg and
         // the state in secondArg.
         return BoosterViewKt.onBoosterSelected((Function1)this.thirdArg, (BoosterModel)this.firstArg, (MutableState)this.secondArg);
      // Reached by every caseIndex outside 0 to 28, so an out-of-range index runs the quiz screen
      // tracking call rather than failing.
      default:
         return QuizGameScreenKt.invokeQuizGameScreenTrack((Track)this.firstArg, (Bundle)this.secondArg, (QuizViewModel)this.thirdArg);
      }
   }

   /**
    * Fixes caseIndex 11 and stores db in firstArg and viewModel in secondArg, the reverse of the
    * parameter order, which is the order case 11 reads them back.
    */
   public MultiActionThunk(MainViewModel viewModel, DB db, API api) {
      this.caseIndex = 11;
      this.secondArg = viewModel;
      this.firstArg = db;
      this.thirdArg = api;
   }

   /**
    * Fixes caseIndex 18, with trackingData, league and action in the first, second and third
    * slots.
    */
   public MultiActionThunk(com.bradara.calmetra.predictor.core.util.TrackingData trackingData, Function1 action, com.bradara.calmetra.predictor.core.model.League league) {
      this.caseIndex = 18;
      this.firstArg = trackingData;
      this.thirdArg = action;
      this.secondArg = league;
   }

   /**
    * Stores the action in thirdArg, the value in firstArg and the state in secondArg; this layout
    * matches cases 14 and 28, so caseIndex must name a case that reads the slots this way.
    */
   public MultiActionThunk(Function1 action, Object value, MutableState state, int caseIndex) {
      this.caseIndex = caseIndex;
      this.thirdArg = action;
      this.firstArg = value;
      this.secondArg = state;
   }
}
