/*
 * Serves two unrelated four-argument content callbacks through one class, with the constructor
 * deciding which one. The first constructor captures the leaderboard view model, the callbacks,
 * the tracking data and the screen, and its invoke renders LeaderboardKt.LeaderboardList inside a
 * box scope. The second constructor captures a DB, a MainViewModel, a String and a Function3, and
 * its invoke renders a lazy-list item through MatchDayKt.renderFeedItem from the predictions
 * package. The fields hold shared slots, so the meaning of each slot depends on kind.
 */
package com.bradara.calmetra.predictor.core.screens;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Dp;

import com.bradara.calmetra.predictor.core.db.DB;
import com.bradara.calmetra.predictor.core.screens.predictions.MatchDayKt;
import com.bradara.calmetra.predictor.core.util.Screen;
import com.bradara.calmetra.predictor.core.util.TrackingData;
import com.bradara.calmetra.predictor.core.viewmodel.LeaderboardViewModel;
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class LeaderboardSectionContent implements Function4 {
    public final int kind;
    /**
     * Declared as Object because the two constructors store different types here. For kind 0 they
     * hold the view model, the Function2 callback, the TrackingData and the Screen. For kind 1
     * they hold the DB, the MainViewModel, the String and the Function3.
     */
    public final Object viewModel, callback, tracking, screen;
    /**
     * Typed as MutableState so it can hold either constructor's argument. The first constructor
     * passes a MutableIntState, which is also a MutableState, and branch 0 casts it back.
     */
    public final MutableState selectedIndex;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final State state;

    public LeaderboardSectionContent(
            LeaderboardViewModel viewModel,
            MutableState state,
            Function2 callback,
            TrackingData tracking,
            Screen screen,
            Function0 onBack,
            Function1 onSelect,
            MutableIntState selectedIndex) {
        kind = 0;
        this.viewModel = viewModel;
        this.state = state;
        this.callback = callback;
        this.tracking = tracking;
        this.screen = screen;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.selectedIndex = selectedIndex;
    }

    public LeaderboardSectionContent(
            Function1 onSelect,
            DB viewModel,
            MainViewModel callback,
            String tracking,
            Function0 onBack,
            Function3 screen,
            State state,
            MutableState selectedIndex) {
        // Only this constructor sets kind 1, so invoke's default branch always sees the slot types
        // assigned below.
        kind = 1;
        this.onSelect = onSelect;
        this.viewModel = viewModel;
        this.callback = callback;
        this.tracking = tracking;
        this.onBack = onBack;
        this.screen = screen;
        this.state = state;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                // These casts are valid only because kind 0 comes only from the first constructor,
                // which filled the slots with exactly these types.
                LeaderboardViewModel viewModel2 = (LeaderboardViewModel) viewModel;
                Function2 callback2 = (Function2) callback;
                TrackingData tracking2 = (TrackingData) tracking;
                Screen screen2 = (Screen) screen;
                MutableIntState selectedIndex2 = (MutableIntState) selectedIndex;
                BoxScope boxScope = (BoxScope) obj;
                Dp dp = (Dp) obj1;
                Composer composer = (Composer) obj2;
                // A null Integer throws NullPointerException during unboxing.
                int integer = (int) (Integer) obj3;
                return LeaderboardKt.LeaderboardList(viewModel2, state, callback2, tracking2, screen2, onBack, onSelect, selectedIndex2, boxScope, dp, composer, integer);
            default:
                DB data = (DB) viewModel;
                MainViewModel leagues = (MainViewModel) callback;
                String matchDay = (String) tracking;
                Function3 matchDays = (Function3) screen;
                // In this branch the first two invoke arguments are a LazyItemScope and an item
                // index, not a box scope and a Dp.
                LazyItemScope liveScores = (LazyItemScope) obj;
                int l = (int) (Integer) obj1;
                Composer composer1 = (Composer) obj2;
                int changed = (int) (Integer) obj3;
                // Passes state and selectedIndex uncast, as State and MutableState.
                return MatchDayKt.renderFeedItem(onSelect, data, leagues, matchDay, onBack, matchDays, state, selectedIndex, liveScores, l, composer1, changed);
        }
    }
}
