/*
 * Captures the predictions screen's states, the main view model, the tab selection, the coroutine
 * scope, the tracking data, the item list, the form-guide dispatcher and three callbacks. It
 * renders them as Compose four-argument content by calling PredictionsKt.renderMatchDayContent.
 * The twelve captured values are forwarded in constructor order, followed by the box scope, the Dp
 * value, the Composer and the unboxed Int. All referenced objects stay owned by the caller.
 */
package com.bradara.calmetra.predictor.core.screens;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Dp;

import com.bradara.calmetra.predictor.core.screens.predictions.FormGuideDispatcher;
import com.bradara.calmetra.predictor.core.util.TrackingData;
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class PredictionsContent implements Function4<BoxScope, Dp, Composer, Integer, kotlin.Unit> {

    /**
     * state1 and state2 are stored read-only, while state3 keeps its MutableState type.
     */
    public final State state1, state2;
    public final MutableState state3;
    public final MainViewModel mainViewModel;
    public final MutableIntState selectedTab;
    public final CoroutineScope scope;
    public final TrackingData tracking;
    public final List items;
    public final FormGuideDispatcher formGuideDispatcher;
    public final Function2 onAction;
    public final Function1 onSelect;
    public final Function1 onToggle;

    public PredictionsContent(
            MutableState state1,
            MainViewModel mainViewModel,
            MutableIntState selectedTab,
            CoroutineScope scope,
            TrackingData tracking,
            MutableState state2,
            List items,
            FormGuideDispatcher formGuideDispatcher,
            Function2 onAction,
            Function1 onSelect,
            Function1 onToggle,
            MutableState state3
    ) {
        this.state1 = state1;
        this.mainViewModel = mainViewModel;
        this.selectedTab = selectedTab;
        this.scope = scope;
        this.tracking = tracking;
        this.state2 = state2;
        this.items = items;
        this.formGuideDispatcher = formGuideDispatcher;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.state3 = state3;
    }

    @Override
    public kotlin.Unit invoke(BoxScope boxScope, Dp dp, Composer composer, Integer integer) {
        BoxScope boxScope1 = (BoxScope) boxScope;
        Dp dp1 = (Dp) dp;
        Composer composer1 = (Composer) composer;
        // A null Integer argument throws NullPointerException during unboxing.
        int integer1 = (int) (Integer) integer;
        // The order must match renderMatchDayContent's parameters exactly. Note that state2 comes
        // after tracking and state3 comes last.
        return PredictionsKt.renderMatchDayContent(state1,mainViewModel,selectedTab,scope,
                tracking,state2,items,formGuideDispatcher,onAction,onSelect,onToggle,state3,boxScope1,dp1,composer1,integer1);
    }
}
