/*
 * Pairs a MutableState with a callback as a no-argument Kotlin function. When called, it hands
 * both to one of seven handlers spread across the bracket, predictor and quiz packages, picked by
 * the variant number.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.runtime.MutableState;

import com.bradara.calmetra.bracket.core.screens.dialogs.SaveImageKt;
import com.bradara.calmetra.bracket.core.screens.dialogs.ShareKt;
import com.bradara.calmetra.bracket.core.ui.ActionKt;
import com.bradara.calmetra.quizcore.overview.presentation.notification.KebabMenuIconKt;

import kotlin.jvm.functions.Function0;

public final class DialogActionInvoker implements Function0 {
    // Selects which target invoke() forwards to
    public final int variant;
    public final Function0 action;
    public final MutableState state;

    /**
     * Parameters run variant, state, action, while the fields are assigned action first; only the
     * parameter order matters to callers.
     */
    public DialogActionInvoker(int variant, MutableState state, Function0 action) {
        this.variant = variant;
        this.action = action;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Values 0 to 5 each pick a named handler; 6 and every value outside 0 to 5 reach the
        // kebab-menu handler, so variant 9 behaves like 6.
        switch (this.variant) {
            case 0:
                return LeagueSettingsKt.onEditClick(this.state, this.action);
            case 1:
                return SaveImageKt.invokeAndClearState(this.state, this.action);
            case 2:
                return ShareKt.onRationaleProceed(this.state, this.action);
            case 3:
                return ActionKt.invokeHideMenuAndRun(this.state, this.action);
            case 4:
                return com.bradara.calmetra.predictor.core.screens.LeagueSettingsKt.onEditClicked(this.state, this.action);
            case 5:
                return com.bradara.calmetra.predictor.core.screens.dialogs.SaveImageKt.invokeAndClearState(this.state, this.action);
            default:
                return KebabMenuIconKt.invokeMenuItemClick(this.state, this.action);
        }
    }
}
