/*
 * Restart body for DrawDetailScreenKt.Content. It keeps the view model, launcher, state flow, view
 * state, draw model, two visibility flags, tab list, three composable slots, three callbacks and
 * the dirty mask. Each invoke replays the same call with a new Composer. DrawDetailContent makes
 * the first call to Content with the same argument order.
 */
package com.bradara.feature.draw;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.bradara.feature.draw.api.models.DrawAPIModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class DrawDetailScreenContent implements Function2 {
    public final boolean $showBody;
    public final boolean $showHeader;
    public final ComposableLambdaImpl $banner;
    public final ComposableLambdaImpl $footer;
    public final Function0 $onExpansionChange;
    public final Function1 $onFocusChange;
    public final Function0 $onRetry;
    public final DrawAPIModel $model;
    public final ActivityResultLauncher $launcher;
    public final StateFlow $stateFlow;
    public final DrawDetailViewState $viewState;
    public final int $$dirty;
    public final List $items;
    public final IDrawDetailViewModel $viewModel;
    public final ComposableLambdaImpl $topBar;

    /**
     * The changed argument is accepted but not stored, and the replay uses a fixed value instead.
     * The other parameters map in order onto the fields; for example, the sixth and seventh become
     * $showHeader and $showBody.
     */
    public DrawDetailScreenContent(IDrawDetailViewModel iDrawDetailViewModel, ActivityResultLauncher activityResultLauncher, StateFlow stateFlow, DrawDetailViewState drawDetailViewState, DrawAPIModel drawAPIModel, boolean showHeader, boolean showBody, List list, ComposableLambdaImpl composableLambdaImpl, ComposableLambdaImpl composableLambdaImpl2, ComposableLambdaImpl composableLambdaImpl3, Function0 function0, Function1 function1, Function0 function02, int dirty, int changed) {
        this.$viewModel = iDrawDetailViewModel;
        this.$launcher = activityResultLauncher;
        this.$stateFlow = stateFlow;
        this.$viewState = drawDetailViewState;
        this.$model = drawAPIModel;
        this.$showHeader = showHeader;
        this.$showBody = showBody;
        this.$items = list;
        this.$topBar = composableLambdaImpl;
        this.$banner = composableLambdaImpl2;
        this.$footer = composableLambdaImpl3;
        this.$onRetry = function0;
        this.$onFocusChange = function1;
        this.$onExpansionChange = function02;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // 100663297 is the 100663296 that DrawDetailContent passes on its first call, with the low
        // bit also set. It goes through updateChangedFlags before use.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(100663297);
        // $$dirty is forwarded unchanged as Content's dirty argument.
        DrawDetailScreenKt.Content(this.$viewModel, this.$launcher, this.$stateFlow, this.$viewState, this.$model, this.$showHeader, this.$showBody, this.$items, this.$topBar, this.$banner, this.$footer, this.$onRetry, this.$onFocusChange, this.$onExpansionChange, this.$$dirty, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
