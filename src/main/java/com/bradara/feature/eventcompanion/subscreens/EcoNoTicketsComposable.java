/*
 * Compose lambda for the no-tickets sub-screen, choosing its body by caseIndex. Case 0 draws
 * NoTicketsContent with flags 0 when composer.A returns true. Case 1 redraws
 * NoTicketsToolbarScreen and the default case redraws NoTicketsContent, both with flags worked out
 * from 1. Every case passes the same translations, message and onClick.
 */
package com.bradara.feature.eventcompanion.subscreens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EcoNoTicketsComposable implements Function2 {
    public final int caseIndex;
    public final String message;
    public final ECOSubScreen.NoTicketsScreen.Translations translations;
    public final Function0 onClick;

    public EcoNoTicketsComposable(ECOSubScreen.NoTicketsScreen.Translations translations, String message, Function0 onClick, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.translations = translations;
        this.message = message;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer changedValue = (Integer) changedArg;
        switch (this.caseIndex) {
            case 0: {
                int changed = changedValue;
                // Example: changed = 2 passes 0 and false to composer.A, and changed = 0 passes 0
                // and true; the content is drawn only on a true return, and composer.l is called
                // otherwise.
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    ECONoTicketsScreenKt.NoTicketsContent(this.translations, this.message, this.onClick, composer, 0);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ECONoTicketsScreenKt.NoTicketsToolbarScreen(this.translations, this.message, this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ECONoTicketsScreenKt.NoTicketsContent(this.translations, this.message, this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }


    /**
     * Always selects case 0; reaching cases 1 and 2 needs the constructor that takes caseIndex.
     */
    public EcoNoTicketsComposable(ECOSubScreen.NoTicketsScreen.Translations translations, String message, Function0 onClick) {
        this.caseIndex = 0;
        this.translations = translations;
        this.message = message;
        this.onClick = onClick;
    }
}
