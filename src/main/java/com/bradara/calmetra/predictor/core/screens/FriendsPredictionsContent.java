/*
 * Holds everything the friends-predictions screen body needs and hands it to
 * FriendsPredictionsKt.friendsPredictionsContent when Compose calls it as a four-argument content
 * lambda. The constructor takes fourteen captured values. Each call to invoke adds the box scope,
 * a Dp value, the Composer and an Int supplied by the caller, then forwards all eighteen in a
 * fixed order. No state is kept beyond the captured references, so the shared view models, the
 * states and the coroutine scope belong to whoever built this object.
 */
package com.bradara.calmetra.predictor.core.screens;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Dp;

import com.bradara.calmetra.predictor.core.api.API;
import com.bradara.calmetra.predictor.core.db.DB;
import com.bradara.calmetra.predictor.core.util.TrackingData;
import com.bradara.calmetra.predictor.core.viewmodel.FriendsPredictionsViewModel;
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class FriendsPredictionsContent implements Function4<BoxScope, Dp, Composer, Integer, kotlin.Unit> {
    public final int index;
    public final API api;
    public final MutableIntState selectedIndex;
    public final FriendsPredictionsViewModel viewModel;
    public final DB db;
    public final Function2 onAction;
    public final TrackingData tracking;

    public final MainViewModel mainViewModel;
    /**
     * Typed as the read-only State even though the constructor takes a MutableState, so this class
     * can only pass it on and never writes it.
     */
    public final State state;
    public final String label;
    public final Function0 onBack;
    public final Function2 onSelect;
    public final BottomSheetDispatcher sheetDispatcher;
    public final CoroutineScope scope;

    public FriendsPredictionsContent(
            int index,
            FriendsPredictionsViewModel viewModel,
            Function2 onAction,
            MutableState state,
            Function0 onBack,
            Function2 onSelect,
            BottomSheetDispatcher sheetDispatcher,
            API api,
            DB db,
            MainViewModel mainViewModel,
            String label,
            CoroutineScope scope,
            TrackingData tracking,
            MutableIntState selectedIndex
    ) {
        this.index = index;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.state = state;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.sheetDispatcher = sheetDispatcher;
        this.api = api;
        this.db = db;
        this.mainViewModel = mainViewModel;
        this.label = label;
        this.scope = scope;
        this.tracking = tracking;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public kotlin.Unit invoke(BoxScope boxScope, Dp dp, Composer composer, Integer integer) {
        BoxScope boxScope1 = (BoxScope) boxScope;
        Dp dp1 = (Dp) dp;
        Composer composer1 = (Composer) composer;
        // Unboxes the Integer argument, so a null here throws NullPointerException before the
        // screen function is reached.
        int integer1 = (int) (Integer) integer;
        // Arguments go in constructor order, not field declaration order, followed by the four
        // invoke arguments. Reordering either list would mismatch the helper's parameters.
        return FriendsPredictionsKt.friendsPredictionsContent(index, viewModel, onAction, state,
                onBack, onSelect, sheetDispatcher, api, db, mainViewModel,
                label, scope, tracking, selectedIndex, boxScope1, dp1, composer1, integer1);
    }
}
