/*
 * Wraps a reset action as a two-argument composable callback that draws
 * DebugSettingsScreenKt.ResetButton with the captured onClick. With id 0 it draws only when
 * composer.A returns true; with id 1 it always draws.
 */
package com.bradara.ucl.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DebugSettingsButtonLambda implements Function2 {
    public final int id;
    public final Function0 onClick;

    // The int argument is ignored; this constructor always builds the recompose variant.
    public DebugSettingsButtonLambda(int i6, Function0 function0) {
        this.id = 1;
        this.onClick = function0;
    }

    public DebugSettingsButtonLambda(Function0 function0) {
        this.id = 0;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Example: flags 3 give composer.A(1, true) and flags 2 give composer.A(0, false);
                // when the call returns false, composer.l runs and ResetButton is skipped.
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    DebugSettingsScreenKt.ResetButton(this.onClick, composer, 0);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming flags are unboxed but never used; ResetButton receives
                // RecomposeScopeImplKt.a(1) as its int argument instead of 0.
                int a10 = RecomposeScopeImplKt.a(1);
                DebugSettingsScreenKt.ResetButton(this.onClick, composer2, a10);
                return Unit.INSTANCE;
        }
    }
}
