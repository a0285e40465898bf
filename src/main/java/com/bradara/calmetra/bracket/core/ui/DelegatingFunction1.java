/*
 * Serves as one single-argument callback type for many unrelated call sites. The kind fixed at
 * construction picks which static helper receives the argument. The helpers cover toast and
 * game-card offsets, bracket drag anchors, navigation options, HTTP and JSON setup, SQLite
 * connection work in several DAOs, and a few UI and dialog handlers. The instance holds no state
 * besides kind. Each branch casts the incoming Object to the type its helper expects, so a caller
 * must pair each kind with the matching argument type or the cast throws ClassCastException.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.ui.bracket.BracketKt;
import com.bradara.calmetra.bracket.core.ui.groups.GroupKt;
import com.bradara.calmetra.core.library.CalmeTra;
import com.bradara.calmetra.core.library.api.CalmeTraApi;
import com.bradara.calmetra.predictor.core.GameCardKt;
import com.bradara.calmetra.predictor.core.NavigationKt;
import com.bradara.calmetra.predictor.core.api.API;
import com.bradara.calmetra.predictor.core.api.APIKt;
import com.bradara.calmetra.predictor.core.db.dao.GameCardDao_Impl;
import com.bradara.calmetra.predictor.core.db.dao.H2HUserDao_Impl;
import com.bradara.calmetra.predictor.core.db.dao.LeaderboardDao_Impl;
import com.bradara.calmetra.predictor.core.db.dao.LeaguesDao_Impl;
import com.bradara.calmetra.predictor.core.db.dao.MatchDaysLeaderboardDao_Impl;
import com.bradara.calmetra.predictor.core.db.dao.MatchScoresDao_Impl;
import com.bradara.calmetra.predictor.core.db.dao.MatchScoresSummaryDao_Impl;
import com.bradara.calmetra.predictor.core.db.dao.PredictionDao_Impl;
import com.bradara.calmetra.predictor.core.db.dao.PredictionDataDao_Impl;
import com.bradara.calmetra.predictor.core.db.dao.SessionDao_Impl;
import com.bradara.calmetra.predictor.core.screens.BottomSheetsKt;
import com.bradara.calmetra.predictor.core.screens.dialogs.LeagueActionData;
import com.bradara.calmetra.predictor.core.screens.dialogs.SecondaryPredictionPlayerKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class DelegatingFunction1 implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 28 map to named cases, and every other value,
     * including negatives, falls through to the grid span handler.
     */
    public final int kind;

    /**
     * The kind is not checked here. An unknown value only shows its effect when invoke runs the
     * default branch.
     */
    public DelegatingFunction1(int kind) {
        this.kind = kind;
    }

    /**
     * Returns whatever the chosen helper returns, boxed as Object, so callers see the result only
     * through the erased Function1 signature.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // The boxed Integer is handed on without unboxing, so a null argument passes this
                // cast and reaches the helper as null.
                Integer num = (Integer) obj;
                return ToastKt.toastSlideOffset(num);
            }
            case 1: {
                DraggableAnchorsConfig draggableAnchorsConfig = (DraggableAnchorsConfig) obj;
                return BracketKt.configureBracketAnchors(draggableAnchorsConfig);
            }
            // The Float also stays boxed, so a null value reaches the drag helper unchanged
            // instead of failing here.
            case 2: {
                Float onDragStopped = (Float) obj;
                return BracketKt.handleDragStopped(onDragStopped);
            }
            case 3: {
                Pair pair = (Pair) obj;
                return GroupKt.mapGroupEntry(pair);
            }
            case 4: {
                Boolean value = (Boolean) obj;
                return ((CalmeTra.Companion) null).onBooleanResult(value);
            }
            // Kind 5 passes the argument through uncast, so only the helper decides what type it
            // accepts; kind 14 does the same.
            case 5:
                return CalmeTraApi.configureRequest(obj);
            case 6: {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                return com.bradara.calmetra.core.library.ui.components.ButtonSolidKt.buttonSemantics(semantics);
            }
            case 7: {
                // Unlike kind 0, this branch unboxes at once, so a null argument throws
                // NullPointerException here before the helper runs; kind 8 behaves the same way.
                int size = ((Integer) obj).intValue();
                return GameCardKt.enterOffset(size);
            }
            case 8: {
                int size = ((Integer) obj).intValue();
                return GameCardKt.exitOffset(size);
            }
            // Kinds 9, 11 and 12 expect a PopUpToBuilder, while kinds 10 and 13 expect the outer
            // NavOptionsBuilder. Swapping one of these kinds for another hands over the wrong
            // builder type and fails the cast.
            case 9: {
                PopUpToBuilder popUpTo = (PopUpToBuilder) obj;
                return NavigationKt.popUpToInclusive(popUpTo);
            }
            case 10: {
                NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                return NavigationKt.navigateSingleTop(navigate);
            }
            case 11: {
                PopUpToBuilder popUpTo = (PopUpToBuilder) obj;
                return NavigationKt.popUpToSaveState(popUpTo);
            }
            case 12: {
                PopUpToBuilder popUpTo = (PopUpToBuilder) obj;
                return NavigationKt.popUpToDefault(popUpTo);
            }
            case 13: {
                NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                return NavigationKt.navigateClearingStack(navigate);
            }
            case 14:
                return API.configureHttpClient(obj);
            case 15: {
                JsonBuilder json = (JsonBuilder) obj;
                return APIKt.configureJson(json);
            }
            // Kinds 16 to 26 each take an SQLiteConnection and forward it to one DAO helper. Kinds
            // 20 and 21 both target the match-days leaderboard DAO, calling its delete and read
            // helpers respectively.
            case 16: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                return GameCardDao_Impl.clearGameCards(connection);
            }
            case 17: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                return H2HUserDao_Impl.clearH2HUsers(connection);
            }
            case 18: {
                SQLiteConnection it = (SQLiteConnection) obj;
                return LeaderboardDao_Impl.clearLeaderboard(it);
            }
            case 19: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                return LeaguesDao_Impl.clearLeagues(connection);
            }
            case 20: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MatchDaysLeaderboardDao_Impl.deleteMatchDaysLeaderboard(connection);
            }
            case 21: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MatchDaysLeaderboardDao_Impl.readMatchDaysLeaderboard(connection);
            }
            case 22: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MatchScoresDao_Impl.clearMatchScores(connection);
            }
            case 23: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MatchScoresSummaryDao_Impl.clearMatchScoresSummary(connection);
            }
            case 24: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PredictionDao_Impl.clearPredictions(connection);
            }
            case 25: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PredictionDataDao_Impl.clearPredictionData(connection);
            }
            case 26: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SessionDao_Impl.clearSessions(connection);
            }
            case 27: {
                Boolean it2 = (Boolean) obj;
                return BottomSheetsKt.confirmSheetValueChange(it2);
            }
            case 28: {
                String reason = (String) obj;
                return LeagueActionData.onReasonSelected(reason);
            }
            // Reached for kind 29 and for any value outside 0 to 28. An unintended kind therefore
            // shows up as a ClassCastException here unless the argument happens to be a
            // LazyGridItemSpanScope.
            default: {
                LazyGridItemSpanScope item = (LazyGridItemSpanScope) obj;
                return SecondaryPredictionPlayerKt.fullLineSpan(item);
            }
        }
    }
}
