/*
 * Restarts one of three header composables that take text and a flag: the reporter header title,
 * the reporter header subtitle, or the shared match header component. The same text and flag reach
 * whichever target the variant picks, so one class serves all three call sites. invoke() returns
 * Unit and needs a non-null Integer second argument.
 */
package com.bradara.feature.eidos.ui.components.selritia.reporterheader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.match.ui.match.HeaderComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReporterHeaderTextLambda implements Function2 {
    // Selects which header composable invoke() restarts.
    public final int variant;
    public final String text;
    public final boolean flag;

    /**
     * The flag comes after the variant in the parameter list, unlike the field order, so callers
     * must pass it last.
     */
    public ReporterHeaderTextLambda(String str, int changed, int variant, boolean flag) {
        this.variant = variant;
        this.text = str;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                MatchReporterHeaderComponentKt.ReporterHeaderTitle(this.text, this.flag, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                MatchReporterHeaderComponentKt.ReporterHeaderSubtitle(this.text, this.flag, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                // The match header branch uses 7 (4 + 2 + 1) where the two reporter branches use
                // 1; every branch keeps the lowest bit set.
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                HeaderComponentKt.HeaderComponent(this.text, this.flag, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
