/*
 * Captures everything the match-day feed list needs and, when called with a LazyListScope, hands
 * it all to buildFeedList to add the list's items. That includes the match id, title, expansion,
 * count, selection and loading states, click and refresh callbacks, database, view model, tracking
 * data and a header composable. Unlike the variant-switching callbacks beside it, it has a single
 * target.
 */
package com.bradara.calmetra.predictor.core.screens.predictions;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.bradara.calmetra.predictor.core.db.DB;
import com.bradara.calmetra.predictor.core.util.TrackingData;
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MatchDayListContent implements Function1 {
    public final DB db;
    public final ComposableLambdaImpl header;
    public final State loadingState;
    public final String matchId;
    public final Function1 onItemClick;
    public final Function0 onRefresh;
    public final MutableState selectionState;
    public final MainViewModel viewModel;
    public final MutableState expandedState;
    public final TrackingData tracking;
    /**
     * Arrives as a MutableState but is stored and forwarded as a read-only State.
     */
    public final State countState;
    public final String title;

    /**
     * The parameter order differs from the field declaration order. buildFeedList receives the
     * values in this constructor order, with the list scope appended last.
     */
    public MatchDayListContent(String matchId, MutableState expandedState, TrackingData tracking, MutableState countState, MutableState selectionState, State loadingState, Function1 onItemClick, DB db, MainViewModel mainViewModel, String title, Function0 onRefresh, ComposableLambdaImpl header) {
        this.matchId = matchId;
        this.expandedState = expandedState;
        this.tracking = tracking;
        this.countState = countState;
        this.selectionState = selectionState;
        this.loadingState = loadingState;
        this.onItemClick = onItemClick;
        this.db = db;
        this.viewModel = mainViewModel;
        this.title = title;
        this.onRefresh = onRefresh;
        this.header = header;
    }

    @Override
    public final Object invoke(Object listScope) {
        // The argument must be a LazyListScope. The state objects are passed by reference, so
        // values written to them elsewhere are what buildFeedList reads.
        return MatchDayKt.buildFeedList(this.matchId, this.expandedState, this.tracking, this.countState, this.selectionState, this.loadingState, this.onItemClick, this.db, this.viewModel, this.title, this.onRefresh, this.header, (LazyListScope) listScope);
    }
}
