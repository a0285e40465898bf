/*
 * A single-argument callback with two constructors that store different data in shared fields. The
 * pager constructor keeps a Function1 and a PagerState. Kinds 0 and 1 pass these, with three
 * integers and a Density, to the bracket or predictor drawIndicator. The Placeable constructor
 * always sets kind 2, and invoke then places two Placeables inside a PlacementScope using the
 * stored integers and returns Unit.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PagerIndicatorLambda implements Function1 {
    public final int kind;
    /**
     * Holds the PagerState for kinds 0 and 1 and the second Placeable for kind 2.
     */
    public final Object alignment;
    public final int anchorPoint;
    /**
     * Holds the Function1 for kinds 0 and 1 and the first Placeable for kind 2.
     */
    public final Object scopeWidget;
    public final int state;
    public final int toolbarHeight;

    /**
     * Fixes kind to 2, so this constructor always leads to the placement branch.
     */
    public PagerIndicatorLambda(Placeable scopeWidget, int anchorPoint, Placeable alignment, int state, int toolbarHeight) {
        this.kind = 2;
        this.scopeWidget = scopeWidget;
        this.anchorPoint = anchorPoint;
        this.alignment = alignment;
        this.state = state;
        this.toolbarHeight = toolbarHeight;
    }

    /**
     * Callers pass 0 or 1 here. Kind 2 would send a Function1 and a PagerState into the placement
     * branch and fail its Placeable casts.
     */
    public PagerIndicatorLambda(Function1 function1, PagerState pagerState, int anchorPoint, int state, int toolbarHeight, int kind) {
        this.kind = kind;
        this.scopeWidget = function1;
        this.alignment = pagerState;
        this.anchorPoint = anchorPoint;
        this.state = state;
        this.toolbarHeight = toolbarHeight;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Density density = (Density) obj;
                return PagerIndicatorKt.drawIndicator((Function1) this.scopeWidget, (PagerState) this.alignment, this.anchorPoint, this.state, this.toolbarHeight, density);
            }
            case 1: {
                Density density = (Density) obj;
                return com.bradara.calmetra.predictor.core.ui.PagerIndicatorKt.drawIndicator((Function1) this.scopeWidget, (PagerState) this.alignment, this.anchorPoint, this.state, this.toolbarHeight, density);
            }
            default: {
                Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
                // The first Placeable gets 0 and anchorPoint, and the second gets state and
                // toolbarHeight. For example, anchorPoint 48, state 16 and toolbarHeight 48 pass
                // (0, 48) and then (16, 48) to u along with each Placeable.
                Placeable.PlacementScope.u(layout, (Placeable) this.scopeWidget, 0, this.anchorPoint);
                Placeable.PlacementScope.u(layout, (Placeable) this.alignment, this.state, this.toolbarHeight);
                return Unit.INSTANCE;
            }
        }
    }
}
