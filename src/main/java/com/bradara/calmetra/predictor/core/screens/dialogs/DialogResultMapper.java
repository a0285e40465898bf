/*
 * Gathers one-argument callbacks from several screens into a single Function1 class that captures
 * no state. invoke switches on the selector, casts the single argument to the type that branch
 * expects, forwards it to a static helper and returns whatever the helper returns. Because nothing
 * is captured besides the selector, one instance per selector can be reused for any number of
 * calls. The branches cover grid spans, content types, semantics blocks, toast offsets, a database
 * read, and navigation option and argument builders.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.League;
import com.bradara.calmetra.predictor.core.model.PredictionStruct;
import com.bradara.calmetra.predictor.core.screens.friends_predictions.MatchDayKt;
import com.bradara.calmetra.predictor.core.screens.leagues.LeaguesKt;
import com.bradara.calmetra.predictor.core.ui.BottomBarKt;
import com.bradara.calmetra.predictor.core.ui.ButtonBorderKt;
import com.bradara.calmetra.predictor.core.ui.ButtonSolidKt;
import com.bradara.calmetra.predictor.core.ui.PagerIndicatorKt;
import com.bradara.calmetra.predictor.core.ui.ToastKt;
import com.bradara.calmetra.predictor.core.viewmodel.GameCardViewModel;
import com.bradara.calmetra.quizcore.ScreensKt;
import com.bradara.calmetra.quizcore.core.business.ghcore.NotificationServices;
import com.bradara.calmetra.quizcore.core.data.local.room.dao.ConfigDao_Impl;
import com.bradara.calmetra.quizcore.core.navigation.GameComposeNavigator;
import com.bradara.calmetra.quizcore.core.navigation.GameNavigationKt;
import com.bradara.calmetra.quizcore.core.navigation.GameScreens;
import com.bradara.calmetra.quizcore.core.navigation.GameScreensKt;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class DialogResultMapper implements Function1 {
    // Selects which of the bundled lambda bodies runs.
    public final int classId;

    /**
     * Only the selector is stored, and it is read on every call. Values 0 to 28 each have their
     * own branch, and every value above 28 or below 0 shares the default branch instead of being
     * rejected.
     */
    public DialogResultMapper(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // Receives the span scope that a lazy grid passes when it asks an item how many
                // cells it occupies.
                return SecondaryPredictionPlayerKt.fullRowSpan((LazyGridItemSpanScope) obj);
            case 1:
                // In this and the other int branches the Integer is unboxed with intValue, so a
                // null input throws NullPointerException before the helper is called.
                return SecondaryPredictionPlayerKt.playerContentType(((Integer) obj).intValue());
            case 2:
                return MatchDayKt.noOpIntAction(((Integer) obj).intValue());
            case 3:
                return MatchDayKt.onStructSelected((PredictionStruct) obj);
            case 4:
                return MatchDayKt.onStructDismissed((PredictionStruct) obj);
            case 5:
                return LeaguesKt.ignoreLeague((League) obj);
            case 6:
                return LeaguesKt.isValidLeagueCode((String) obj);
            case 7:
                // Names the predictions package's MatchDayKt in full because the imported
                // MatchDayKt, from friends_predictions, used in branches 2 to 4 is a different
                // class.
                return com.bradara.calmetra.predictor.core.screens.predictions.MatchDayKt.ignoreBoolean(((Boolean) obj).booleanValue());
            case 8:
                return BottomBarKt.floatingIntIdentity(((Integer) obj).intValue());
            case 9:
                return BottomBarKt.floatingIntPass(((Integer) obj).intValue());
            case 10:
                return ButtonBorderKt.emptySemantics((SemanticsPropertyReceiver) obj);
            case 11:
                return ButtonSolidKt.invokeEmptySemantics((SemanticsPropertyReceiver) obj);
            case 12:
                return PagerIndicatorKt.passThroughIndex(((Integer) obj).intValue());
            case 13:
                // Unlike the int branches, branches 13 to 15 pass the Float or Integer boxed, so a
                // null reaches the helper instead of failing here.
                return ToastKt.mapFloatValue((Float) obj);
            case 14:
                return ToastKt.initialOffset((Integer) obj);
            case 15:
                return ToastKt.targetOffset((Integer) obj);
            case 16:
                return GameCardViewModel.discardMessage((String) obj);
            case 17:
                return ScreensKt.matchedValue((MatchResult) obj);
            case 18:
                return NotificationServices.noOpCallback(((Boolean) obj).booleanValue());
            case 19:
                // The connection is only passed on. This class neither opens nor closes it, so its
                // lifetime stays with whoever calls invoke.
                return ConfigDao_Impl.readConfig((SQLiteConnection) obj);
            case 20:
                return GameComposeNavigator.applyNavOptions((NavOptionsBuilder) obj);
            case 21:
                // Branches 21 to 23 each take a PopUpToBuilder, the receiver of a popUpTo block,
                // and differ only in which helper they call.
                return GameNavigationKt.setPopUpToInclusiveQuizGame((PopUpToBuilder) obj);
            case 22:
                return GameNavigationKt.setPopUpToInclusiveQuizResult((PopUpToBuilder) obj);
            case 23:
                return GameNavigationKt.setPopUpToInclusiveMolGame((PopUpToBuilder) obj);
            case 24:
                // Branches 24 to 27 take a NavArgumentBuilder, the receiver of a navArgument
                // block. QuizResult uses two selectors, one for each argument it configures.
                return GameScreens.MOLGameResultScreen.configureArgument((NavArgumentBuilder) obj);
            case 25:
                return GameScreens.QuizLeaderBoardRanking.configureArgument((NavArgumentBuilder) obj);
            case 26:
                return GameScreens.QuizResult.configureFirstArgument((NavArgumentBuilder) obj);
            case 27:
                return GameScreens.QuizResult.configureSecondArgument((NavArgumentBuilder) obj);
            case 28:
                // Branch 28 and the default both take a NamedNavArgument and differ only in the
                // helper, path placeholder versus query placeholder.
                return GameScreensKt.toPathPlaceholder((NamedNavArgument) obj);
            default:
                return GameScreensKt.toQueryPlaceholder((NamedNavArgument) obj);
        }
    }
}
