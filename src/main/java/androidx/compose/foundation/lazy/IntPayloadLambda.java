/*
 * Bundles many small one-argument callbacks into one Function1: the int kind picks the branch in
 * invoke, and number and payload are the values that branch captured. Both constructors fill the
 * same three final fields, so an instance does not change after it is built. On each call, invoke
 * casts payload and the argument to whatever its branch needs and returns that branch's result,
 * which may be Unit, a Boolean or the value a helper returns. Most kinds pass the three values
 * straight to a static helper, while kinds 1 and 3 to 6 do their work inline here.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.grid.LazyGridPrefetchResultScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.sqlite.SQLiteConnection;

import com.bradara.feature.pollgames.vm.PollGamesViewModel;
import com.bradara.calmetra.bracket.core.db.dao.AggregatedWinnerDao_Impl;
import com.bradara.calmetra.bracket.core.db.dao.LeaguesDao_Impl;
import com.bradara.calmetra.bracket.core.db.dao.MostPopularPredictionDao_Impl;
import com.bradara.calmetra.bracket.core.db.dao.QuestionsDao_Impl;
import com.bradara.calmetra.bracket.core.db.dao.SlotDao_Impl;
import com.bradara.calmetra.bracket.core.db.dao.SlotInfoDao_Impl;
import com.bradara.calmetra.bracket.core.db.dao.SlotTeamDao_Impl;
import com.bradara.calmetra.predictor.core.db.dao.FormGuideDao_Impl;
import com.bradara.calmetra.predictor.core.db.dao.MatchDaysDao_Impl;
import com.bradara.calmetra.predictor.core.db.dao.MatchScoresDao_Impl;
import com.bradara.calmetra.predictor.core.db.dao.PredictionDao_Impl;
import com.bradara.calmetra.predictor.core.db.dao.PredictionDataDao_Impl;
import com.bradara.calmetra.predictor.core.db.dao.RulesDao_Impl;
import com.bradara.calmetra.predictor.core.ui.NumberPickerKt;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConfigDao_Impl;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConstraintsDao_Impl;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.FixtureDao_Impl;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.MyTeamDataDao_Impl;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.LeagueMDStatsPlayerFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/**
 * The branch is chosen by kind. number is an int and payload an object captured for that branch,
 * and the argument is cast to whatever type the branch expects.
 */
public final class IntPayloadLambda implements Function1 {
    /**
     * Values 0 to 26 each have their own case; any other value, negatives included, falls through
     * to the default branch, which opens a player profile.
     */
    public final int kind;
    public final int number;
    public final Object payload;

    /**
     * Takes number before payload, while the constructor at the end takes payload first. Both
     * store the same fields, so callers have to match the argument order to the overload they use.
     */
    public IntPayloadLambda(int number, Object payload, int kind) {
        this.kind = kind;
        this.number = number;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Passes the captured LazyListState, number and the NestedPrefetchScope argument
                // to LazyListState.a, and returns whatever that helper gives back.
                return LazyListState.a((LazyListState) this.payload, this.number, (NestedPrefetchScope) obj);
            case 1:
                Function2 function2 = (Function2) this.payload;
                LazyGridPrefetchResultScope lazyGridPrefetchResultScope = (LazyGridPrefetchResultScope) obj;
                int count = lazyGridPrefetchResultScope.b();
                // Integer.MIN_VALUE seeds the running maximum and also marks that nothing was
                // seen. With a count of zero the loop never runs and function2 is not called.
                int size = Integer.MIN_VALUE;
                for (int i = 0; i < count; i++) {
                    // Keeps the largest value ComparisonsKt.c gives across all indices, so for
                    // values 3 and 7 function2 later receives (number, 7).
                    size = Math.max(size, ComparisonsKt.c(lazyGridPrefetchResultScope.a(i)));
                }
                if (size != Integer.MIN_VALUE) {
                    function2.invoke(Integer.valueOf(this.number), Integer.valueOf(size));
                }
                return Unit.INSTANCE;
            case 2:
                // Works like kind 0, but for a LazyGridState, and goes through its static helper
                // c.
                return LazyGridState.c((LazyGridState) this.payload, this.number, (NestedPrefetchScope) obj);
            case 3:
                String str = (String) this.payload;
                TextFieldBuffer textFieldBuffer = (TextFieldBuffer) obj;
                // Field e is used when it is non-null and d is used otherwise. In both cases the
                // high and low 32 bits of its packed long become the two ints passed with str.
                TextRange textRange = textFieldBuffer.e;
                if (textRange != null) {
                    long j = textRange.a;
                    ImeEditCommand_androidKt.b(textFieldBuffer, (int) (j >> 32), (int) (4294967295L & j), str);
                } else {
                    long j2 = textFieldBuffer.d;
                    ImeEditCommand_androidKt.b(textFieldBuffer, (int) (j2 >> 32), (int) (4294967295L & j2), str);
                }
                // d is read again after the helper call, so the cursor is based on its high half
                // as it stands once str has gone in.
                long j3 = textFieldBuffer.d;
                int i2 = (int) (j3 >> 32);
                int i3 = this.number;
                // With number > 0 the offset is start + number - 1; otherwise it is start + number
                // - str.length(). For a start of 5 and "abc", number = 1 gives 5, number = 0 gives
                // 2 and number = -1 gives 1.
                int length = i3 > 0 ? (i2 + i3) - 1 : (i2 + i3) - str.length();
                // Clamps the offset to 0 through the length of b. For example, a start of 2 with
                // number 0 and "abc" gives -1, which ends up at 0.
                int cursor = RangesKt.coerceIn(length, 0, textFieldBuffer.b.length());
                // Passing cursor as both arguments gives e a range whose two ends are the same
                // offset.
                textFieldBuffer.e(TextRangeKt.a(cursor, cursor));
                return Unit.INSTANCE;
            case 4:
                ArrayList arrayList = (ArrayList) this.payload;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                // The size is read once before the loop, and each placeable is placed with 0 as
                // its first coordinate argument.
                int placeableCount = arrayList.size();
                for (int i4 = 0; i4 < placeableCount; i4++) {
                    Placeable placeable = (Placeable) arrayList.get(i4);
                    // The offset is (number - placeable's b) / 2 using integer division, so 100 and
                    // 41 give 29. A placeable larger than number gets a negative offset.
                    Placeable.PlacementScope.u(placementScope, placeable, 0, (this.number - placeable.b) / 2);
                }
                return Unit.INSTANCE;
            case 5:
                Collection collection = (Collection) this.payload;
                // Inserts the whole collection at index number. An index outside 0..size throws
                // IndexOutOfBoundsException, and an empty collection leaves the list unchanged and
                // returns false.
                return Boolean.valueOf(((List) obj).addAll(this.number, collection));
            case 6:
                // The argument is cast and unboxed, so a non-Integer throws ClassCastException and
                // null throws NullPointerException, but its value is never used; onClickContainer
                // receives number instead.
                PollGamesViewModel pollGamesViewModel = (PollGamesViewModel) this.payload;
                ((Integer) obj).intValue();
                pollGamesViewModel.onClickContainer(this.number);
                return Unit.INSTANCE;
            case 7:
                // Cases 7 to 26, except 22, forward number, payload and the connection to a query
                // helper. Each helper takes these in its own order, and payload must cast to the
                // type that helper expects.
                return AggregatedWinnerDao_Impl.querySlotWinner(this.number, (AggregatedWinnerDao_Impl) this.payload, (SQLiteConnection) obj);
            case 8:
                return LeaguesDao_Impl.queryLeagueById(this.number, (LeaguesDao_Impl) this.payload, (SQLiteConnection) obj);
            case 9:
                return MostPopularPredictionDao_Impl.queryMostPopularPredictions(this.number, (MostPopularPredictionDao_Impl) this.payload, (SQLiteConnection) obj);
            case 10:
                return QuestionsDao_Impl.runWithDataById(this.number, (SQLiteConnection) obj, (QuestionsDao_Impl) this.payload);
            case 11:
                return SlotDao_Impl.queryById(this.number, (SQLiteConnection) obj, (SlotDao_Impl) this.payload);
            case 12:
                return SlotInfoDao_Impl.queryInfoBySlot(this.number, (SQLiteConnection) obj, (SlotInfoDao_Impl) this.payload);
            case 13:
                return SlotTeamDao_Impl.slotOutcomeQuery(this.number, (SlotTeamDao_Impl) this.payload, (SQLiteConnection) obj);
            case 14:
                return FormGuideDao_Impl.queryForMatch(this.number, (FormGuideDao_Impl) this.payload, (SQLiteConnection) obj);
            case 15:
                return com.bradara.calmetra.predictor.core.db.dao.LeaguesDao_Impl.getLeagueById(this.number, (com.bradara.calmetra.predictor.core.db.dao.LeaguesDao_Impl) this.payload, (SQLiteConnection) obj);
            case 16:
                return MatchDaysDao_Impl.queryDayById(this.number, (MatchDaysDao_Impl) this.payload, (SQLiteConnection) obj);
            case 17:
                return MatchScoresDao_Impl.runGetMatchScores(this.number, (MatchScoresDao_Impl) this.payload, (SQLiteConnection) obj);
            case 18:
                return PredictionDao_Impl.queryUserPredictions(this.number, (SQLiteConnection) obj, (PredictionDao_Impl) this.payload);
            case 19:
                // Unlike the other query kinds, payload here is an Integer rather than a DAO
                // instance, and it is passed beside number.
                return PredictionDao_Impl.queryOtherPredictionWithJoker(this.number, (Integer) this.payload, (SQLiteConnection) obj);
            case 20:
                return PredictionDataDao_Impl.getForPredictionInTransaction(this.number, (SQLiteConnection) obj, (PredictionDataDao_Impl) this.payload);
            case 21:
                return RulesDao_Impl.runGetAll(this.number, (RulesDao_Impl) this.payload, (SQLiteConnection) obj);
            case 22:
                // This is the one kind in the 7 to 26 run that is not a query: it hands number, a
                // State and the LazyListScope argument to addNumberItems.
                return NumberPickerKt.addNumberItems(this.number, (State) this.payload, (LazyListScope) obj);
            case 23:
                return ConfigDao_Impl.queryConfigById(this.number, (ConfigDao_Impl) this.payload, (SQLiteConnection) obj);
            case 24:
                return ConstraintsDao_Impl.getById(this.number, (ConstraintsDao_Impl) this.payload, (SQLiteConnection) obj);
            case 25:
                return FixtureDao_Impl.selectFixture(this.number, (FixtureDao_Impl) this.payload, (SQLiteConnection) obj);
            case 26:
                return MyTeamDataDao_Impl.getByMdId(this.number, (MyTeamDataDao_Impl) this.payload, (SQLiteConnection) obj);
            default:
                // The argument has to be a String, and payload has to be the fragment;
                // showPlayerProfile receives both along with number.
                return LeagueMDStatsPlayerFragment.showPlayerProfile((LeagueMDStatsPlayerFragment) this.payload, this.number, (String) obj);
        }
    }

    /**
     * Stores the same three fields as the first constructor, taking payload first and number
     * second.
     */
    public IntPayloadLambda(Object payload, int number, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.number = number;
    }
}
