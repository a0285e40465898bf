/*
 * Holds the arguments for one of two screen bodies and renders that body when Compose calls the
 * three-argument invoke. Each constructor fixes kind and fills the same ten slots, reusing them
 * for different types, so invoke must cast each slot back according to kind. The caller supplies
 * the layout receiver, the Composer and the changed int, and invoke passes these through after the
 * stored values.
 */
package com.bradara.calmetra.predictor.core.screens;

import android.os.Bundle;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.ViewModel;

import com.bradara.calmetra.predictor.core.screens.predictions.FormGuideDispatcher;
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel;
import com.bradara.calmetra.quizcore.core.eventtracking.Track;
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel;
import com.bradara.calmetra.quizcore.overview.presentation.OverviewContract;
import com.bradara.calmetra.quizcore.overview.presentation.OverviewKt;
import com.bradara.calmetra.quizcore.overview.presentation.OverviewViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared content lambda: kind 0 renders the predictions pager, kind 1 the overview screen
public final class ScreenComposableLambda implements Function3 {
    /**
     * Slots are shared by both kinds: for example, listArg holds the item List for kind 0 but a
     * LazyListState for kind 1, and dispatcherArg holds either a FormGuideDispatcher or a Bundle.
     */
    public final Object primaryArg;
    public final ViewModel viewModel;
    public final Object listArg;
    public final Object dispatcherArg;
    public final Object stateArg;
    public final Object callbackArg;
    public final Function1 onSelect;
    /**
     * Typed as the base Function because kind 0 stores a Function1 and kind 1 a Function0; invoke
     * casts it according to kind.
     */
    public final Function onAction;
    public final Object sizeArg;
    public final MutableState stateHolder;
    /**
     * Only 0 is matched explicitly, so any value other than 0 takes the overview branch.
     */
    public final int kind;

    /**
     * Sets kind 0; in invoke the ten values map in order to the leading parameters of
     * predictionsPagerContent, with the callback kept in callbackArg and the size in sizeArg.
     */
    public ScreenComposableLambda(PagerState pagerState, MutableState stateHolder, State state, Dp size, FormGuideDispatcher dispatcher, MainViewModel viewModel, List items, Function1 onSelect, Function1 onAction, Function2 callback) {
        this.kind = 0;
        this.primaryArg = pagerState;
        this.viewModel = viewModel;
        this.listArg = items;
        this.dispatcherArg = dispatcher;
        this.stateArg = state;
        this.callbackArg = callback;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.sizeArg = size;
        this.stateHolder = stateHolder;
    }

    /**
     * Sets kind 1; the slots are reused by position, so onBack goes into stateArg, track into
     * callbackArg and the notification view model into sizeArg.
     */
    public ScreenComposableLambda(OverviewContract.State overviewState, OverviewViewModel viewModel, LazyListState listState, Bundle bundle, Function0 onBack, Function1 onSelect, Track track, Function0 onAction, SharedNotificationViewModel notificationViewModel, MutableState stateHolder) {
        this.kind = 1;
        this.primaryArg = overviewState;
        this.viewModel = viewModel;
        this.listArg = listState;
        this.dispatcherArg = bundle;
        this.stateArg = onBack;
        this.onSelect = onSelect;
        this.callbackArg = track;
        this.onAction = onAction;
        this.sizeArg = notificationViewModel;
        this.stateHolder = stateHolder;
    }

    /**
     * The scope argument is a BoxScope for kind 0 and PaddingValues for kind 1; a mismatch with
     * kind throws ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch(this.kind) {
            case 0:
                return PredictionsKt.predictionsPagerContent((PagerState)this.primaryArg,
                        (MainViewModel)this.viewModel,
                        (List)this.listArg,
                        (FormGuideDispatcher)this.dispatcherArg,
                        (State)this.stateArg,
                        (Function2)this.callbackArg,
                        this.onSelect,
                        (Function1)this.onAction,
                        (Dp)this.sizeArg,
                        this.stateHolder,
                        (BoxScope)scope,
                        (Composer)composer,
                        (Integer)changed);
            default:
                return OverviewKt.overviewScaffoldContent((OverviewContract.State)this.primaryArg,
                        (OverviewViewModel)this.viewModel,
                        (LazyListState)this.listArg,
                        (Bundle)this.dispatcherArg,
                        (Function0)this.stateArg,
                        this.onSelect,
                        (Track)this.callbackArg,
                        (Function0)this.onAction,
                        (SharedNotificationViewModel)this.sizeArg,
                        this.stateHolder,
                        (PaddingValues)scope,
                        (Composer)composer,
                        (Integer)changed);
        }
    }
}
