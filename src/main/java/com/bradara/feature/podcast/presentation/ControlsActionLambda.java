/*
 * Function0 adapter that maps one of five player control presses onto a ControlsActions object,
 * chosen by the kind stored at construction. Actions and callbacks are fetched from that object at
 * each press rather than held by this class.
 */
package com.bradara.feature.podcast.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ControlsActionLambda implements Function0 {

    public final int kind;
    public final ControlsActions actions;

    public ControlsActionLambda(ControlsActions controlsActions, int type) {
        this.kind = type;
        this.actions = controlsActions;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.actions.getSecondaryAction().invoke();
                return Unit.INSTANCE;
            case 1:
                this.actions.getTertiaryAction().invoke();
                return Unit.INSTANCE;
            case 2:
                this.actions.getCallbacks().onPlayPauseButtonClick();
                return Unit.INSTANCE;
            case 3:
                this.actions.getCallbacks().onRewindClicked();
                return Unit.INSTANCE;
            // Any kind other than 0 to 3 lands here, so 4 and out-of-range values both trigger
            // forward.
            default:
                this.actions.getCallbacks().onForwardClicked();
                return Unit.INSTANCE;
        }
    }
}
