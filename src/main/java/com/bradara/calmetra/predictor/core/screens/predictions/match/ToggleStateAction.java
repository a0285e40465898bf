/*
 * Binds one MutableState to an action selected by kind. Kinds 0 to 8 delegate to handlers in
 * several packages and return their results. Kinds 9 and above set or flip the state directly and
 * return Unit.a. The state object is shared with whoever created it, so invoking the action
 * changes the value that object holds for every holder of the same reference.
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match;

import androidx.compose.runtime.MutableState;

import com.bradara.calmetra.quizcore.overview.presentation.ComposableSingletons$OverviewKt;
import com.bradara.calmetra.quizcore.overview.presentation.OverviewKt;
import com.bradara.calmetra.quizcore.overview.presentation.notification.KebabMenuIconKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.MatchDetailScreenKt;
import com.bradara.calmetra.ui.rail.ItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    // Selects which body invoke() runs
    public final int kind;
    public final MutableState state;

    public ToggleStateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AdvancedKt.toggleDetails(this.state);
            case 1:
                return ComposableSingletons$OverviewKt.shareReminderNotificationHandler$lambda$7$lambda$6$lambda$5(this.state);
            case 2:
                return OverviewKt.shareReminderNotificationHandler$lambda$7$lambda$6$lambda$4$lambda$3(this.state);
            case 3:
                return OverviewKt.updateState(this.state);
            case 4:
                return KebabMenuIconKt.updateMenuState(this.state);
            case 5:
                return KebabMenuIconKt.changeMenuState(this.state);
            case 6:
                return MatchDetailScreenKt.updateDetailState(this.state);
            case 7:
                return MatchDetailScreenKt.changeDetailState(this.state);
            case 8:
                return ItemKt.updateItemState(this.state);
            case 9:
                // Kinds 9, 11, 13, 14 and every kind outside 0 to 17 store false, while 10, 15, 16
                // and 17 store true, so several kinds behave identically.
                this.state.setValue(Boolean.FALSE);
                return Unit.a;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return Unit.a;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.a;
            case 12:
                MutableState mutableState = this.state;
                // Flips the current value, so true becomes false. The stored value must already be
                // a Boolean: a null value fails on unboxing with NullPointerException, and a value
                // of another type fails the cast.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.a;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.a;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return Unit.a;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return Unit.a;
            case 16:
                this.state.setValue(Boolean.TRUE);
                return Unit.a;
            case 17:
                this.state.setValue(Boolean.TRUE);
                return Unit.a;
            // Reached by 18, every larger kind and every negative kind.
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.a;
        }
    }
}
