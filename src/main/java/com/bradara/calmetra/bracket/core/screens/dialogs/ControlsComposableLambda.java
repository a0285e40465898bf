/*
 * Adapts a pair of callbacks into a two-argument function that renders one of six composables when
 * called with a Composer and an Integer. The constructor fixes the target through kind. invoke
 * casts its arguments and passes onConfirm, onDismiss and changed on unchanged, returning whatever
 * the chosen target returns.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.bracket.core.screens.leagues.ControlsKt;
import com.bradara.calmetra.bracket.core.screens.leagues.PrivateEmptyKt;
import com.bradara.calmetra.quizcore.overview.presentation.notification.NotificationPromptDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ControlsComposableLambda implements Function2 {
    /**
     * Selects the target in invoke. Values 0 to 4 each pick a named case, and any other value,
     * negatives included, falls through to the notification prompt dialog.
     */
    public final int kind;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changed;

    /**
     * The last parameter becomes kind, so the selector comes after the changed value; for example
     * (a, b, 0, 1) routes to the bracket controls.
     */
    public ControlsComposableLambda(Function0 onConfirm, Function0 onDismiss, int changed, int n) {
        this.kind = n;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 a non-null Integer, or the cast or unboxing throws before
        // any target runs.
        switch (this.kind) {
            case 0:
                return ShareKt.renderRationale(this.onConfirm, this.onDismiss, this.changed, (Composer) p0, ((Integer) p1).intValue());
            case 1:
                return ControlsKt.recomposeControls(this.onConfirm, this.onDismiss, this.changed, (Composer) p0, ((Integer) p1).intValue());
            case 2:
                return PrivateEmptyKt.recomposePrivateEmpty(this.onConfirm, this.onDismiss, this.changed, (Composer) p0, ((Integer) p1).intValue());
            case 3:
                return com.bradara.calmetra.predictor.core.screens.leagues.ControlsKt.recomposeControls(this.onConfirm, this.onDismiss, this.changed, (Composer) p0, ((Integer) p1).intValue());
            case 4:
                return com.bradara.calmetra.predictor.core.screens.leagues.PrivateEmptyKt.recomposePrivateEmpty(this.onConfirm, this.onDismiss, this.changed, (Composer) p0, ((Integer) p1).intValue());
            default:
                return NotificationPromptDialogKt.recomposeNotificationPromptDialog(this.onConfirm, this.onDismiss, this.changed, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
