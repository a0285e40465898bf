/*
 * Navigates when invoked: it calls routeBuilder with the stored position and the selected item's
 * uiModel, casts the result to String, and passes it to NavController.d together with null and 6.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.player;

import androidx.navigation.NavController;

import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition;
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerSelectorNavigationAction implements Function0 {
    public final int variant;
    public final NavController navController;
    /**
     * Must return a String for the position and uiModel pair, or invoke fails on the cast.
     */
    public final Function2 routeBuilder;
    public final StatsComparisonItemPosition position;
    /**
     * Must be non-null, because invoke reads its uiModel field.
     */
    public final SelectionItem item;

    /**
     * Parameter order differs from field order: the route builder comes last, after the item, so
     * callers must pass it in that slot.
     */
    public PlayerSelectorNavigationAction(int i, NavController navController, StatsComparisonItemPosition statsComparisonItemPosition, SelectionItem selectionItem, Function2 function2) {
        this.variant = i;
        this.navController = navController;
        this.routeBuilder = function2;
        this.position = statsComparisonItemPosition;
        this.item = selectionItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both variants navigate to the route built for the selected item
        switch (this.variant) {
            case 0:
                NavController.d(this.navController, (String) this.routeBuilder.invoke(this.position, this.item.uiModel), null, 6);
                return Unit.INSTANCE;
            default:
                NavController.d(this.navController, (String) this.routeBuilder.invoke(this.position, this.item.uiModel), null, 6);
                return Unit.INSTANCE;
        }
    }
}
