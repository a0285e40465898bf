/*
 * Captures the arguments of a status badge and replays them into a status-badge function with a
 * new Composer. The arguments are an int text value, an optional Integer icon, highlighted and
 * compact flags, and change and defaults masks. Kind 0 calls invokeStatusBadge and any other kind
 * calls invokeStatusBadgeCopy. Both live in the same StatusBadgeKt and take the same argument
 * order.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class StatusBadgeComposable implements Function2 {
    public final int kind;
    public final int text;
    /**
     * Boxed, so it may be null, and it is passed through without inspection.
     */
    public final Integer icon;
    public final boolean highlighted;
    public final boolean compact;
    public final int changed;
    public final int defaults;

    public StatusBadgeComposable(int text, Integer icon, boolean highlighted, boolean compact, int changed, int defaults, int kind) {
        this.kind = kind;
        this.text = text;
        this.icon = icon;
        this.highlighted = highlighted;
        this.compact = compact;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return StatusBadgeKt.invokeStatusBadge(this.text, this.icon, this.highlighted, this.compact, this.changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return StatusBadgeKt.invokeStatusBadgeCopy(this.text, this.icon, this.highlighted, this.compact, this.changed, this.defaults, composer, intValue);
            }
        }
    }
}
