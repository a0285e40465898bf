/*
 * Turns any of thirty three-argument helper calls into a single-argument function object. The
 * constructor stores a selector and two captured values. Each invoke casts those values, plus its
 * own argument, to the types the chosen helper expects, and returns that helper's result
 * unchanged. The helpers cover Compose insets and lifecycle effects, sheet and pager handling,
 * navigation, result-screen capture, and Room DAO work on an SQLiteConnection. All fields are
 * final, so instances share no mutable state. Callers must pair each kind with values of the
 * matching types.
 */
package com.bradara.calmetra.core.library;

import android.net.Uri;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.GameCardKt;
import com.bradara.calmetra.predictor.core.db.dao.BannerDao_Impl;
import com.bradara.calmetra.predictor.core.db.dao.LeaguesDao_Impl;
import com.bradara.calmetra.predictor.core.db.dao.PagesDao_Impl;
import com.bradara.calmetra.predictor.core.db.dao.RulesDao_Impl;
import com.bradara.calmetra.predictor.core.model.FormGuideItem;
import com.bradara.calmetra.predictor.core.model.League;
import com.bradara.calmetra.predictor.core.model.MatchWithData;
import com.bradara.calmetra.predictor.core.model.PageGroup;
import com.bradara.calmetra.predictor.core.model.PredictionStruct;
import com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher;
import com.bradara.calmetra.predictor.core.screens.TutorialKt;
import com.bradara.calmetra.predictor.core.screens.dialogs.PredictionData;
import com.bradara.calmetra.predictor.core.screens.dialogs.PredictionKt;
import com.bradara.calmetra.predictor.core.screens.leagues.LeaguesKt;
import com.bradara.calmetra.predictor.core.screens.predictions.FormGuideDialogKt;
import com.bradara.calmetra.predictor.core.screens.predictions.FormGuideDispatcher;
import com.bradara.calmetra.predictor.core.screens.predictions.MatchDayKt;
import com.bradara.calmetra.predictor.core.screens.predictions.SyncMatchesKt;
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.SecondariesKt;
import com.bradara.calmetra.predictor.core.util.Event;
import com.bradara.calmetra.predictor.core.util.TrackingData;
import com.bradara.calmetra.predictor.core.viewmodel.GameCardViewModel;
import com.bradara.calmetra.quizcore.ObserveLifecycleEventsKt;
import com.bradara.calmetra.quizcore.core.data.local.room.dao.ConfigDao_Impl;
import com.bradara.calmetra.quizcore.core.data.local.room.dao.TranslationDao_Impl;
import com.bradara.calmetra.quizcore.core.data.model.entity.ConfigDataE;
import com.bradara.calmetra.quizcore.core.data.model.entity.TranslationsE;
import com.bradara.calmetra.quizcore.core.navigation.AppComposeNavigator;
import com.bradara.calmetra.quizcore.core.navigation.GameNavigationKt;
import com.bradara.calmetra.quizcore.core.navigation.GameScreens;
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.scorecard.MOLScoreCardResponseModel;
import com.bradara.calmetra.quizcore.gamemol.presentation.scorecard.MOLResultScreenContractor;
import com.bradara.calmetra.quizcore.gamemol.presentation.scorecard.MOLResultScreenKt;
import com.bradara.calmetra.quizcore.gamemol.presentation.scorecard.MOLResultScreenViewModel;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.QuizScoreCardScreenKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.ScoredCardViewModel;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.CompositionDao_Impl;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConstraintsDao_Impl;
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.CompositionEntity;
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.ConfigEntity;
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.ConstraintsEntity;
import com.bradara.calmetra.ui.shared.model.Banner;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

// Forwards the captured receiver and argument plus the invocation argument to the helper selected by kind.
public final class ForwardingFunction implements Function1 {
    /**
     * Set once at construction. Values 0 to 28 pick a listed case, and every other value, negative
     * ones included, reaches the default branch.
     */
    public final int kind;
    /**
     * Always passed as the first parameter of the selected helper. Its required type changes with
     * kind, for example a Density for kind 0 but a String for kind 19.
     */
    public final Object receiver;
    /**
     * Always the helper's second parameter, captured together with receiver.
     */
    public final Object argument;

    /**
     * Nothing is checked here. A kind paired with wrongly typed non-null values fails only when
     * invoke casts them, with a ClassCastException.
     */
    public ForwardingFunction(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // Density and layout direction are fixed up front, and the WindowInsets arrives
                // with each call.
                return CalmeTraComponentKt.computeInsetsBundle(
                        (Density) this.receiver,
                        (LayoutDirection) this.argument,
                        (WindowInsets) arg);

            case 1:
                // The lifecycle owner and view model are captured, and the DisposableEffectScope
                // is supplied when invoked.
                return GameCardKt.observeLifecycle(
                        (LifecycleOwner) this.receiver,
                        (GameCardViewModel) this.argument,
                        (DisposableEffectScope) arg);

            case 2:
                // The call-time value is cast to Throwable; a null passes that cast unchanged and
                // reaches the helper.
                return GameCardKt.onSheetDismissed(
                        (SheetState) this.receiver,
                        (Function0) this.argument,
                        (Throwable) arg);

            case 3:
                // The position type is fixed at construction and the SQLiteConnection comes per
                // call, the layout most DAO cases here follow.
                return BannerDao_Impl.runRemoveByPositionType(
                        (BannerDao_Impl) this.receiver,
                        (Banner.PositionType) this.argument,
                        (SQLiteConnection) arg);

            case 4:
                // Cases 4, 5 and 7 reverse that DAO pattern: the connection is captured, and a
                // keyed map arrives at call time.
                return LeaguesDao_Impl.fetchLeaderboardItemsForMap(
                        (LeaguesDao_Impl) this.receiver,
                        (SQLiteConnection) this.argument,
                        (LongSparseArray) arg);

            case 5:
                return PagesDao_Impl.fetchPageItemsLambda(
                        (PagesDao_Impl) this.receiver,
                        (SQLiteConnection) this.argument,
                        (LongSparseArray) arg);

            case 6:
                // Here the PageGroup.Type is captured and the connection is passed per call, so
                // kinds 5 and 6 cannot swap their values.
                return PagesDao_Impl.queryPageData(
                        (PagesDao_Impl) this.receiver,
                        (PageGroup.Type) this.argument,
                        (SQLiteConnection) arg);

            case 7:
                // Expects an ArrayMap rather than the LongSparseArray used by kinds 4 and 5.
                return RulesDao_Impl.runFetchSubRules(
                        (RulesDao_Impl) this.receiver,
                        (SQLiteConnection) this.argument,
                        (ArrayMap) arg);

            case 8:
                // Tracking data and pager state are captured, and each Event is handed in at call
                // time.
                return TutorialKt.trackTutorialPage(
                        (TrackingData) this.receiver,
                        (PagerState) this.argument,
                        (Event) arg);

            case 9:
                // The FormGuideItem.Type chosen at call time is combined with the captured
                // dispatcher and prediction data.
                return PredictionKt.openFormGuide(
                        (FormGuideDispatcher) this.receiver,
                        (PredictionData) this.argument,
                        (FormGuideItem.Type) arg);

            case 10:
                // The League comes with each call, and the captured Function1 is passed on as the
                // helper's second parameter.
                return LeaguesKt.openLeagueSettings(
                        (BottomSheetDispatcher) this.receiver,
                        (Function1) this.argument,
                        (League) arg);

            case 11:
                // The page index arrives boxed, and a null Integer would pass the cast and reach
                // the helper.
                return FormGuideDialogKt.scrollToPage(
                        (CoroutineScope) this.receiver,
                        (PagerState) this.argument,
                        (Integer) arg);

            case 12:
                return MatchDayKt.selectPrimaryOption(
                        (Function3) this.receiver,
                        (PredictionStruct) this.argument,
                        (Integer) arg);

            case 13:
                // The PredictionStruct is the call-time value here but captured in kind 12, so the
                // two kinds expect it in different slots.
                return MatchDayKt.notifyPredictionSelected(
                        (Function2) this.receiver,
                        (MatchWithData) this.argument,
                        (PredictionStruct) arg);

            case 14:
                // Same owner and scope layout as kind 1, but with a MutableState in place of a
                // view model.
                return SyncMatchesKt.observeLifecycle(
                        (LifecycleOwner) this.receiver,
                        (MutableState) this.argument,
                        (DisposableEffectScope) arg);

            case 15:
                // The List is captured as receiver, and the Integer index comes per call alongside
                // the captured MutableState.
                return SecondariesKt.selectIndexIfUnanswered(
                        (List) this.receiver,
                        (MutableState) this.argument,
                        (Integer) arg);

            case 16:
                // Both the Lifecycle and its observer are fixed up front, and only the effect
                // scope varies per call.
                return ObserveLifecycleEventsKt.createLifecycleDisposableEffect(
                        (Lifecycle) this.receiver,
                        (LifecycleObserver) this.argument,
                        (DisposableEffectScope) arg);

            case 17:
                // This is the quizcore ConfigDao_Impl. Kind 28 uses a different class with the
                // same simple name, so the two kinds are not interchangeable.
                return ConfigDao_Impl.insertConfig(
                        (ConfigDao_Impl) this.receiver,
                        (ConfigDataE) this.argument,
                        (SQLiteConnection) arg);

            case 18:
                return TranslationDao_Impl.insertTranslation(
                        (TranslationDao_Impl) this.receiver,
                        (TranslationsE) this.argument,
                        (SQLiteConnection) arg);

            case 19:
                // This is the one DAO case with the DAO as argument rather than receiver. The
                // String key is the receiver, so building it as (19, dao, key) fails the String
                // cast.
                return TranslationDao_Impl.getTranslation(
                        (String) this.receiver,
                        (TranslationDao_Impl) this.argument,
                        (SQLiteConnection) arg);

            case 20:
                // Cases 20 to 22 share one shape: a navigator and a typed GameScreens destination
                // are captured, and a String comes per call. Each destination type must match its
                // kind.
                return GameNavigationKt.navigateToMolGameScreen(
                        (AppComposeNavigator) this.receiver,
                        (GameScreens.MOLGameScreen) this.argument,
                        (String) arg);

            case 21:
                return GameNavigationKt.navigateToQuizResult(
                        (AppComposeNavigator) this.receiver,
                        (GameScreens.QuizResult) this.argument,
                        (String) arg);

            case 22:
                return GameNavigationKt.navigateToQuizGame(
                        (AppComposeNavigator) this.receiver,
                        (GameScreens.QuizGame) this.argument,
                        (String) arg);

            case 23:
                // Kinds 23 and 25 differ only in the view model type, MOLResultScreenViewModel
                // here and ScoredCardViewModel there. The Uri comes per call.
                return MOLResultScreenKt.onScreenCaptured(
                        (Function1) this.receiver,
                        (MOLResultScreenViewModel) this.argument,
                        (Uri) arg);

            case 24:
                // The score card model and a Number are captured, and the current State is the
                // call-time value.
                return MOLResultScreenViewModel.reduceSaveStateData(
                        (MOLScoreCardResponseModel) this.receiver,
                        (Number) this.argument,
                        (MOLResultScreenContractor.State) arg);

            case 25:
                return QuizScoreCardScreenKt.onScreenCaptured(
                        (Function1) this.receiver,
                        (ScoredCardViewModel) this.argument,
                        (Uri) arg);

            case 26:
                // The whole List of entities is captured before the connection is known.
                return CompositionDao_Impl.insertAllOn(
                        (CompositionDao_Impl) this.receiver,
                        (List) this.argument,
                        (SQLiteConnection) arg);

            case 27:
                return CompositionDao_Impl.insertOn(
                        (CompositionDao_Impl) this.receiver,
                        (CompositionEntity) this.argument,
                        (SQLiteConnection) arg);

            case 28:
                // The fully qualified uclfantasy ConfigDao_Impl is required because kind 17's
                // imported quizcore class shares its simple name.
                return com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConfigDao_Impl.insertConfig(
                        (com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConfigDao_Impl) this.receiver,
                        (ConfigEntity) this.argument,
                        (SQLiteConnection) arg);

            default:
                // Catches every kind not listed above, so an unexpected kind ends up casting its
                // values for the constraints DAO.
                return ConstraintsDao_Impl.insertEntity(
                        (ConstraintsDao_Impl) this.receiver,
                        (ConstraintsEntity) this.argument,
                        (SQLiteConnection) arg);
        }
    }
}
