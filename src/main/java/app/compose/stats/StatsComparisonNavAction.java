/*
 * Wraps a callback, a NavController and a route builder, and on invoke runs the callback and then
 * passes the route for one compared item to NavController.d with null and 6. Variants 0 and 2
 * request the route for FIRST, while 1 and any other value request SECOND.
 */
package app.compose.stats;

import androidx.navigation.NavController;

import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs the callback, then navigates to the route built for the first or second compared item.
 */
public final class StatsComparisonNavAction implements Function0 {
    public final int variant;
    public final Function0 onNavigate;
    public final NavController navController;
    public final Function1 route;

    public StatsComparisonNavAction(Function0 onNavigate, NavController navController, Function1 route, int variant) {
        this.variant = variant;
        this.onNavigate = onNavigate;
        this.navController = navController;
        this.route = route;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The callback runs before the route is built; if it throws, route is never
                // invoked and no call to d is made.
                this.onNavigate.invoke();
                // The route builder's result is cast to String, so a non-String return throws
                // ClassCastException before the controller is used.
                NavController.d(this.navController, (String) this.route.invoke(StatsComparisonItemPosition.FIRST), null, 6);
                return Unit.INSTANCE;
            case 1:
                this.onNavigate.invoke();
                NavController.d(this.navController, (String) this.route.invoke(StatsComparisonItemPosition.SECOND), null, 6);
                return Unit.INSTANCE;
            case 2:
                this.onNavigate.invoke();
                NavController.d(this.navController, (String) this.route.invoke(StatsComparisonItemPosition.FIRST), null, 6);
                return Unit.INSTANCE;
            default:
                this.onNavigate.invoke();
                NavController.d(this.navController, (String) this.route.invoke(StatsComparisonItemPosition.SECOND), null, 6);
                return Unit.INSTANCE;
        }
    }
}
