/*
 * Renders the player selector body as a Function2 that takes a Composer and a boxed int, branching
 * on the UIState read from the view model's state flow. A Loading state draws LoadingProgress over
 * the theme's elevation background color. An Error state draws PkAppError with the view model's
 * errorData. A Success state passes its PlayerSelectorScreenModel to
 * PlayerSelectorScreenKt.PlayerSelectorContent, along with the nav controller and two function
 * references. Both fields are fixed at construction and reused on every invocation.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.player;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.material.k2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavController;

import com.bradara.feature.common.components.paneka.error.PkAppErrorKt;
import com.bradara.feature.common.components.paneka.loading.LoadingProgressKt;
import com.bradara.feature.core.panenka.compose.UefaTheme;
import com.bradara.feature.core.utils.UIState;
import com.bradara.feature.stats.comparison.presentation.screen.navigation.StatsComparisonHomeDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class PlayerSelectorContent implements Function2 {
    /**
     * Supplies the state flow read on each call and the errorData shown on error, and is the
     * receiver bound into the query-change reference.
     */
    public final StatsComparisonPlayerSelectorViewModel viewModel;
    public final NavController navController;

    public PlayerSelectorContent(StatsComparisonPlayerSelectorViewModel statsComparisonPlayerSelectorViewModel, NavController navController) {
        this.viewModel = statsComparisonPlayerSelectorViewModel;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second argument must be a boxed Integer, or the cast throws ClassCastException.
        int changed = ((Integer) changedArg).intValue();
        // The second argument to composer.A is true unless the low two bits of changed equal 2, so
        // changed 2 or 6 gives false while 0, 1 or 3 give true. When composer.A returns false,
        // only composer.l runs.
        if (composer.A(1 & changed, (changed & 3) != 2)) {
            StatsComparisonPlayerSelectorViewModel statsComparisonPlayerSelectorViewModel = this.viewModel;
            // The value from FlowExtKt.c is cast to UIState, so the flow has to emit UIState
            // values.
            UIState uIState = (UIState) FlowExtKt.c(statsComparisonPlayerSelectorViewModel.state, null, composer, 0, 7).getValue();
            if (uIState instanceof UIState.Loading) {
                composer.q(-2077402546);
                LoadingProgressKt.LoadingProgress(BackgroundKt.b(Modifier.Companion.a, UefaTheme.getColors(composer).elevation.background, RectangleShapeKt.a), composer, 0, 0);
                composer.n();
            } else if (uIState instanceof UIState.Error) {
                composer.q(-2077399117);
                // The message comes from the view model's errorData field rather than from the
                // Error instance.
                PkAppErrorKt.PkAppError(null, statsComparisonPlayerSelectorViewModel.errorData, composer, 64, 1);
                composer.n();
            } else {
                // Only Loading, Error and Success are handled; any other UIState subtype ends in
                // the throw of k2.v's result.
                if (!(uIState instanceof UIState.Success)) {
                    throw k2.v(composer, -2077405933);
                }
                composer.q(-2077396302);
                // Success data of any type other than PlayerSelectorScreenModel fails here with
                // ClassCastException.
                PlayerSelectorScreenModel playerSelectorScreenModel = (PlayerSelectorScreenModel) ((UIState.Success) uIState).data;
                StatsComparisonHomeDestination statsComparisonHomeDestination = StatsComparisonHomeDestination.INSTANCE;
                // Remembered function references, created once or when the view model changes
                Object routeBuilderRef = composer.G();
                Object empty = Composer.Companion.a;
                // This reference is bound to the StatsComparisonHomeDestination singleton, not to
                // the view model, so it is rebuilt only when composer.G returns
                // Composer.Companion.a.
                if (routeBuilderRef == empty) {
                    // Arity 2. Per its descriptor, buildRouteWithArgs takes a
                    // StatsComparisonItemPosition and a StatsComparisonItemUiModel and returns the
                    // route String.
                    PlayerSelectorScreenKt$PlayerSelectorScreen$2$1$1 routeBuilder = new PlayerSelectorScreenKt$PlayerSelectorScreen$2$1$1(2, StatsComparisonHomeDestination.INSTANCE, StatsComparisonHomeDestination.class, "buildRouteWithArgs", "buildRouteWithArgs(Lcom/bradara/feature/stats/comparison/components/header/model/StatsComparisonItemPosition;Lcom/bradara/feature/stats/comparison/components/model/StatsComparisonItemUiModel;)Ljava/lang/String;", 0);
                    composer.B(routeBuilder);
                    routeBuilderRef = routeBuilder;
                }
                Function2 function2 = (Function2) ((KFunction) routeBuilderRef);
                boolean viewModelChanged = composer.I(statsComparisonPlayerSelectorViewModel);
                Object queryChangeRef = composer.G();
                // This reference is also rebuilt when composer.I returns true for the view model,
                // because the view model is the receiver bound into it.
                if (viewModelChanged || queryChangeRef == empty) {
                    // Arity 1. It wraps onPlayerQueryChange(String), so query text reaches this
                    // exact view model instance.
                    PlayerSelectorScreenKt$PlayerSelectorScreen$2$2$1 queryChange = new PlayerSelectorScreenKt$PlayerSelectorScreen$2$2$1(1, statsComparisonPlayerSelectorViewModel, StatsComparisonPlayerSelectorViewModel.class, "onPlayerQueryChange", "onPlayerQueryChange(Ljava/lang/String;)V", 0);
                    composer.B(queryChange);
                    queryChangeRef = queryChange;
                }
                // Here the nav controller comes before the screen model, then the route builder
                // and query callback, with 0 last.
                PlayerSelectorScreenKt.PlayerSelectorContent(this.navController, playerSelectorScreenModel, function2, (Function1) ((KFunction) queryChangeRef), composer, 0);
                composer.n();
            }
        } else {
            composer.l();
        }
        return Unit.INSTANCE;
    }
}
