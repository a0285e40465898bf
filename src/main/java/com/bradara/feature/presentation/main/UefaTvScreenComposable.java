/*
 * Wraps one of two UefaTvScreenKt composables as a Function2 over a Composer, so either can be
 * called again with the same captured UI model, view model, flag and callback. The variant chooses
 * between UefaTvScreen and UefaTvContentList. The Integer argument is ignored.
 */
package com.bradara.feature.presentation.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.uefatv.models.UefaTvUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UefaTvScreenComposable implements Function2<Composer, Integer, Unit> {
    // selects which composable this instance restarts
    public final int variant;
    public final UefaTvUiModel uiModel;
    public final UefaTvViewModel viewModel;
    public final boolean enabled;
    public final Function0 callback;

    /**
     * The fifth int parameter is not stored; only the last one sets the variant.
     */
    public UefaTvScreenComposable(UefaTvUiModel uefaTvUiModel, UefaTvViewModel uefaTvViewModel, boolean z, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.uiModel = uefaTvUiModel;
        this.viewModel = uefaTvViewModel;
        this.enabled = z;
        this.callback = function0;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        switch (this.variant) {
            case 0:
                Composer composer2 = composer;
                // Both branches pass the same fixed value through updateChangedFlags rather than
                // anything taken from num.
                UefaTvScreenKt.UefaTvScreen(this.uiModel, this.viewModel, this.enabled, this.callback, composer2, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            default:
                Composer composer3 = composer;
                UefaTvScreenKt.UefaTvContentList(this.uiModel, this.viewModel, this.enabled, this.callback, composer3, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
        }
    }
}
