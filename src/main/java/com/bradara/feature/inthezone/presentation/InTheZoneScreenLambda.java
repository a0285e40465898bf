/*
 * Wraps a view model, screen state and theme as a Compose callback taking a Composer and an int,
 * and picks one of three calls by classId. Case 0 re-enters Content and the default case re-enters
 * InTheZoneScreen, each with flags from updateChangedFlags(1). Case 1 calls Content with flags 0
 * only when the Composer's A check passes.
 */
package com.bradara.feature.inthezone.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.core.panenka.compose.Theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InTheZoneScreenLambda implements Function2 {
    public final int classId;
    public final IInTheZoneScreenViewModel viewModel;
    public final InTheZoneScreenState state;
    public final Theme theme;

    public InTheZoneScreenLambda(IInTheZoneScreenViewModel iInTheZoneScreenViewModel, InTheZoneScreenState inTheZoneScreenState, Theme theme) {
        // Fixed at 1, so instances built by this constructor always take the guarded Content
        // branch in invoke.
        this.classId = 1;
        this.viewModel = iInTheZoneScreenViewModel;
        this.state = inTheZoneScreenState;
        this.theme = theme;
    }

    public InTheZoneScreenLambda(IInTheZoneScreenViewModel iInTheZoneScreenViewModel, InTheZoneScreenState inTheZoneScreenState, Theme theme, int i, int i2) {
        this.classId = i2;
        this.viewModel = iInTheZoneScreenViewModel;
        this.state = inTheZoneScreenState;
        this.theme = theme;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                IInTheZoneScreenViewModel iInTheZoneScreenViewModel = this.viewModel;
                InTheZoneScreenState inTheZoneScreenState = this.state;
                Theme theme = this.theme;
                InTheZoneScreenKt.Content(iInTheZoneScreenViewModel, inTheZoneScreenState, theme, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Bit 0 of the int is passed as is, and the second argument is false only when the
                // low two bits equal 2: 2 gives (0, false), 3 gives (1, true), 6 gives (0, false).
                if (composer2.A(intValue & 1, (intValue & 3) != 2)) {
                    InTheZoneScreenKt.Content(this.viewModel, this.state, this.theme, composer2, 0);
                } else {
                    composer2.l();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                InTheZoneScreenKt.InTheZoneScreen(this.viewModel, this.state, this.theme, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
