/*
 * Packages the head-to-head screen's captured values as a Compose content lambda with four
 * arguments. On each invoke it calls H2HKt.screenContent with the eight captured values, then the
 * box scope, the Dp value, the Composer and the unboxed Int. The three states, the pager state and
 * the coroutine scope are shared with the caller.
 */
package com.bradara.calmetra.predictor.core.screens;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Dp;

import com.bradara.calmetra.predictor.core.util.TrackingData;
import com.bradara.calmetra.predictor.core.viewmodel.FriendsPredictionsViewModel;

import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class H2HContent implements Function4<BoxScope, Dp, Composer, Integer, kotlin.Unit> {
    /**
     * Stored as read-only State although the constructor receives MutableState, so only code
     * outside this class can change them.
     */
    public final State firstState, secondState, thirdState;
    public final PagerState pagerState;
    public final TrackingData tracking;
    public final CoroutineScope scope;
    public final FriendsPredictionsViewModel viewModel;
    public final int pageIndex;

    public H2HContent(
            MutableState firstState,
            MutableState secondState,
            MutableState thirdState,
            PagerState pagerState,
            TrackingData tracking,
            CoroutineScope scope,
            int pageIndex,
            FriendsPredictionsViewModel viewModel
    ) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.pagerState = pagerState;
        this.tracking = tracking;
        this.scope = scope;
        this.pageIndex = pageIndex;
        this.viewModel = viewModel;
    }

    @Override
    public kotlin.Unit invoke(BoxScope boxScope, Dp dp, Composer composer, Integer integer) {
        BoxScope boxScope1 = (BoxScope) boxScope;
        Dp dp1 = (Dp) dp;
        Composer composer1 = (Composer) composer;
        // A null Integer fails here with NullPointerException during unboxing.
        int integer1 = (int) (Integer) integer;
        // Captured values are passed in constructor order, with pageIndex placed before viewModel,
        // and H2HKt.screenContent must accept them in that exact order.
        return H2HKt.screenContent(firstState, secondState, thirdState, pagerState, tracking, scope, pageIndex, viewModel, boxScope1, dp1, composer1, integer1);
    }
}
