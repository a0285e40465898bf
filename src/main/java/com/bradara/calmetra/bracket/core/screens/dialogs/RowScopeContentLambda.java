/*
 * Adapts an action button composable drawn inside a RowScope to the Composer-and-int callback
 * shape. The scope, value, weight, enabled flag, click handler and stored int are captured once
 * and forwarded with each call's arguments to the save image or share version.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition callback for the action buttons of the save image and share dialogs; variant selects the target.
public final class RowScopeContentLambda implements Function2 {
    public final int variant;
    public final RowScope rowScope;
    public final int value;
    /**
     * Forwarded as-is; this class does not check its range.
     */
    public final float weight;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    /**
     * The parameter order differs from the order the targets receive these values, which is
     * rowScope, value, weight, enabled, onClick, changed, so constructor and call must not be
     * matched by position.
     */
    public RowScopeContentLambda(float weight, int value, int changed, int variant, RowScope rowScope,
            Function0 onClick, boolean enabled) {
        this.variant = variant;
        this.rowScope = rowScope;
        this.value = value;
        this.weight = weight;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return SaveImageKt.recomposeActionButton(rowScope, value, weight, enabled, onClick, changed,
                            composer, intValue);
                }
            // Every variant other than 0 reaches the share dialog's button.
            default:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return ShareKt.recomposeActionButton(rowScope, value, weight, enabled, onClick, changed,
                            composer, intValue);
                }
        }
    }
}
