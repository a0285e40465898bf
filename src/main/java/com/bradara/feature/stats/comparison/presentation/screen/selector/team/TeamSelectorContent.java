/*
 * Renders the team selector body as a Function2 over a Composer and a boxed int, choosing its
 * output from the UIState read from the view model's uiState flow. Loading shows LoadingProgress
 * on the theme's elevation background color, and Error shows PkAppError fed by the view model's
 * errorData. Success hands the TeamSelectorScreenModel, the nav controller, a route-building
 * reference and a query-change reference to TeamSelectorScreenKt.TeamSelectorContent. The view
 * model and nav controller set at construction serve every invocation.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.team;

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

public final class TeamSelectorContent implements Function2 {
    /**
     * Source of both the uiState flow and the errorData, and the receiver that the query-change
     * reference calls.
     */
    public final StatsComparisonTeamSelectorViewModel viewModel;
    public final NavController navController;

    public TeamSelectorContent(StatsComparisonTeamSelectorViewModel statsComparisonTeamSelectorViewModel, NavController navController) {
        this.viewModel = statsComparisonTeamSelectorViewModel;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A non-Integer second argument fails this cast with ClassCastException.
        int changed = ((Integer) changedArg).intValue();
        // The condition passed to composer.A is false only when changed & 3 equals 2; for example,
        // 2 gives false and 3 gives true. A false result from composer.A leads to the composer.l
        // branch.
        if (composer.A(1 & changed, (changed & 3) != 2)) {
            StatsComparisonTeamSelectorViewModel statsComparisonTeamSelectorViewModel = this.viewModel;
            // The flow must emit UIState values, since the value read through FlowExtKt.c is cast
            // to UIState.
            UIState uIState = (UIState) FlowExtKt.c(statsComparisonTeamSelectorViewModel.uiState, null, composer, 0, 7).getValue();
            if (uIState instanceof UIState.Loading) {
                composer.q(-1805437492);
                LoadingProgressKt.LoadingProgress(BackgroundKt.b(Modifier.Companion.a, UefaTheme.getColors(composer).elevation.background, RectangleShapeKt.a), composer, 0, 0);
                composer.n();
            } else if (uIState instanceof UIState.Error) {
                composer.q(-1805434063);
                // The error shown is taken from the view model's errorData, not from the Error
                // instance.
                PkAppErrorKt.PkAppError(null, statsComparisonTeamSelectorViewModel.errorData, composer, 64, 1);
                composer.n();
            } else {
                // Any UIState that is not Loading, Error or Success reaches the throw of k2.v's
                // result.
                if (!(uIState instanceof UIState.Success)) {
                    throw k2.v(composer, -1805440881);
                }
                composer.q(-1805431250);
                // Data that is not a TeamSelectorScreenModel throws ClassCastException at this
                // cast.
                TeamSelectorScreenModel teamSelectorScreenModel = (TeamSelectorScreenModel) ((UIState.Success) uIState).data;
                StatsComparisonHomeDestination statsComparisonHomeDestination = StatsComparisonHomeDestination.INSTANCE;
                // Remembered function references, created once or when the view model changes
                Object routeBuilderRef = composer.G();
                Object empty = Composer.Companion.a;
                // This reference does not depend on the view model, since it is bound to the
                // StatsComparisonHomeDestination singleton, so only a Composer.Companion.a result
                // from composer.G creates it.
                if (routeBuilderRef == empty) {
                    // Arity 2. It wraps buildRouteWithArgs, which per its descriptor maps a
                    // StatsComparisonItemPosition and a StatsComparisonItemUiModel to a String
                    // route.
                    TeamSelectorScreenKt$TeamSelectorScreen$2$1$1 routeBuilder = new TeamSelectorScreenKt$TeamSelectorScreen$2$1$1(2, StatsComparisonHomeDestination.INSTANCE, StatsComparisonHomeDestination.class, "buildRouteWithArgs", "buildRouteWithArgs(Lcom/bradara/feature/stats/comparison/components/header/model/StatsComparisonItemPosition;Lcom/bradara/feature/stats/comparison/components/model/StatsComparisonItemUiModel;)Ljava/lang/String;", 0);
                    composer.B(routeBuilder);
                    routeBuilderRef = routeBuilder;
                }
                Function2 function2 = (Function2) ((KFunction) routeBuilderRef);
                boolean viewModelChanged = composer.I(statsComparisonTeamSelectorViewModel);
                Object queryChangeRef = composer.G();
                // The view model check matters here because this reference is bound to that view
                // model; a true result from composer.I forces a new one.
                if (viewModelChanged || queryChangeRef == empty) {
                    // Arity 1. It forwards each query string to onTeamQueryChange on the current
                    // view model.
                    TeamSelectorScreenKt$TeamSelectorScreen$2$2$1 queryChange = new TeamSelectorScreenKt$TeamSelectorScreen$2$2$1(1, statsComparisonTeamSelectorViewModel, StatsComparisonTeamSelectorViewModel.class, "onTeamQueryChange", "onTeamQueryChange(Ljava/lang/String;)V", 0);
                    composer.B(queryChange);
                    queryChangeRef = queryChange;
                }
                // Here the screen model comes before the nav controller, the opposite of the
                // player selector's call.
                TeamSelectorScreenKt.TeamSelectorContent(teamSelectorScreenModel, this.navController, function2, (Function1) ((KFunction) queryChangeRef), composer, 0);
                composer.n();
            }
        } else {
            composer.l();
        }
        return Unit.INSTANCE;
    }
}
