/*
 * Compose lambda that draws ticketsList for the your-tickets sub-screen from the tickets, a click
 * callback and translations. Case 0 passes the constant 512 when composer.A returns true for the
 * low bits of changedArg, and calls composer.l otherwise. Any other case ignores changedArg and
 * passes flags worked out from 513.
 */
package com.bradara.feature.eventcompanion.subscreens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.eventcompanion.ui.components.onboarding.models.TicketsScreenTranslations;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EcoYourTicketsComposable implements Function2 {
    public final int caseIndex;
    public final List tickets;
    public final Function0 onClick;
    public final TicketsScreenTranslations translations;

    /**
     * Always selects case 1, the branch that skips composer.A.
     */
    public EcoYourTicketsComposable(List tickets, Function0 onClick, TicketsScreenTranslations translations, int flags) {
        this.caseIndex = 1;
        this.tickets = tickets;
        this.onClick = onClick;
        this.translations = translations;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer changedValue = (Integer) changedArg;
        switch (this.caseIndex) {
            case 0: {
                int changed = changedValue;
                // Example: changed = 2 passes 0 and false to composer.A, and changed = 3 passes 1
                // and true; ticketsList runs only when composer.A returns true.
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    ECOYourTicketsScreenKt.ticketsList(this.tickets, this.onClick, this.translations, composer, 512);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(513);
                ECOYourTicketsScreenKt.ticketsList(this.tickets, this.onClick, this.translations, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
    /**
     * Always selects case 0, the branch that checks composer.A first.
     */
    public EcoYourTicketsComposable(List tickets, Function0 onClick, TicketsScreenTranslations translations) {
        this.caseIndex = 0;
        this.tickets = tickets;
        this.onClick = onClick;
        this.translations = translations;
    }

}
