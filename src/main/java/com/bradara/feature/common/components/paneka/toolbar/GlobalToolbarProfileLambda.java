/*
 * Holds the arguments of one GlobalToolbarKt.ProfileAction call and, when invoked with a Composer
 * and an Integer, calls ProfileAction again with them and that composer, ignoring the Integer's
 * value.
 */
package com.bradara.feature.common.components.paneka.toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GlobalToolbarProfileLambda implements Function2 {
    public final ToolbarAction.Profile profile;
    public final Modifier modifier;
    public final long color;
    public final float size;
    public final Function1 onClick;
    public final int changed;

    public GlobalToolbarProfileLambda(Modifier modifier, ToolbarAction.Profile profile, long j, float f, Function1 function1, int i) {
        this.modifier = modifier;
        this.profile = profile;
        this.color = j;
        this.size = f;
        this.onClick = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before normalization, so stored flags of 2 reach ProfileAction as
        // updateChangedFlags(3).
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        GlobalToolbarKt.ProfileAction(this.modifier, this.profile, this.color, this.size, this.onClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
