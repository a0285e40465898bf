/*
 * Holds the full argument list of EventCompanionActionButton so it can be called again with a
 * Composer. invoke ignores its second argument, sets bit 0 of the first stored flag int before
 * passing it through updateChangedFlags, and forwards the second flag int as stored.
 */
package com.bradara.feature.eventcompanion.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScrollableAppBarComposable implements Function2 {
    public final boolean enabled;
    public final String title;
    public final int titleRes;
    public final boolean showIcon;
    public final float elevation;
    public final float height;
    public final Function0 onClick;
    public final int changed;
    public final int changedAlt;

    @Override
    public final Object invoke(Object composer, Object changedFlag) {
        Composer composer2 = (Composer) composer;

        // Example: a stored changed of 6 becomes 7 before the update call, while changedAlt goes
        // out untouched.
        int _changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        ScrollableEventCompanionAppBarKt.EventCompanionActionButton(enabled, title, titleRes, showIcon, elevation, height, onClick, composer2, _changed, this.changedAlt);

        return Unit.INSTANCE;
    }

    public ScrollableAppBarComposable(boolean enabled, String title, int titleRes, boolean showIcon, float elevation, float height, Function0 onClick, int i, int i2) {
        this.enabled = enabled;
        this.title = title;
        this.titleRes = titleRes;
        this.showIcon = showIcon;
        this.elevation = elevation;
        this.height = height;
        this.onClick = onClick;
        this.changed = i;
        this.changedAlt = i2;
    }
}
