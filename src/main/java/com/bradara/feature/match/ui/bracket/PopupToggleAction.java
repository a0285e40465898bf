/*
 * Zero-argument action over a shared PopupState. Kind 1 flips the popup's visibility, while kind 0
 * and every other value only hide it.
 */
package com.bradara.feature.match.ui.bracket;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopupToggleAction implements Function0 {
    public final int kind;
    public final PopupState popupState;

    public PopupToggleAction(PopupState popupState, int kind) {
        this.kind = kind;
        this.popupState = popupState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.popupState.setVisible(false);
                return Unit.INSTANCE;
            case 1:
                // Toggles the popup.
                PopupState popupState = this.popupState;
                // The current value is read on each call, so two invokes in a row return the popup
                // to its starting visibility.
                popupState.setVisible(!((Boolean) popupState.isVisible().getValue()));
                return Unit.INSTANCE;
            default:
                this.popupState.setVisible(false);
                return Unit.INSTANCE;
        }
    }
}
