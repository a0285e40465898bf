/*
 * Restarts one small part of the match reporter header from a single stored value: the club logo
 * or a text label. The variant decides both how the value is cast and which composable gets it. A
 * caller must therefore pair variant 0 with a ClubLogoData and any other variant with a String, or
 * invoke() throws ClassCastException.
 */
package com.bradara.feature.eidos.ui.components.selritia.reporterheader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReporterHeaderLambda implements Function2 {
    // 0 holds a ClubLogoData, any other value a String.
    public final int variant;
    public final Object value;

    public ReporterHeaderLambda(Object value, int changed, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                ClubLogoData clubLogoData = (ClubLogoData) this.value;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The flags are computed inline from the constant 1, the same constant used in the
                // label branch.
                MatchReporterHeaderComponentKt.ReporterHeaderClubLogo(clubLogoData, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) this.value;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MatchReporterHeaderComponentKt.ReporterHeaderLabel(str, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
