/*
 * Adapts a callback that receives LayoutCoordinates. Based on kind, it hands the coordinates and a
 * stored MutableState to the bracket onboarding-overlay position updater (0) or to the groups
 * positioning handler (any other value).
 */
package com.bradara.calmetra.bracket.core.screens.edit;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class LayoutCoordinatesHandler implements Function1 {
    // Selects which of the two lambda bodies invoke() runs.
    public final int kind;
    /**
     * Passed unchanged to the chosen handler on every invoke() call.
     */
    public final MutableState state;

    public LayoutCoordinatesHandler(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object coordinates) {
        switch (this.kind) {
            case 0:
                return BracketKt.updateOnBoardingOverlayPosition(this.state, (LayoutCoordinates) coordinates);
            default:
                return GroupsKt.onGroupsPositioned(this.state, (LayoutCoordinates) coordinates);
        }
    }
}
