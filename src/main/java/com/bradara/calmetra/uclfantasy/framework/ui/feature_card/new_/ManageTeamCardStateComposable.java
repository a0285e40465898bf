/*
 * Wraps one of three manage-team recompose routines as a two-argument Compose function of a
 * Composer and an Integer. kind picks the routine. Each routine gets the same ManageTeam, click
 * handler and changedFlags captured at construction, plus the two arguments that invoke receives.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ManageTeamCardStateComposable implements Function2 {
    // Selects which composable this instance recomposes.
    public final int kind;
    public final FeatureCard.ManageTeam manageTeam;
    public final Function0 onClick;
    /**
     * Stored once and passed on untouched at every invoke, so each recomposition reuses the flags
     * given when this object was created.
     */
    public final int changedFlags;

    public ManageTeamCardStateComposable(FeatureCard.ManageTeam manageTeam, Function0 onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.manageTeam = manageTeam;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ManageTeamCardKt.recomposeManageTeamCard(this.manageTeam, this.onClick, this.changedFlags, (Composer) obj, (Integer) obj2);
            case 1:
                return ManageTeamCardKt.recomposeManageTeamSummary(this.manageTeam, this.onClick, this.changedFlags, (Composer) obj, (Integer) obj2);
            // Kind 2, and any value other than 0 or 1, reaches recomposeManageTeamActions.
            default:
                return ManageTeamCardKt.recomposeManageTeamActions(this.manageTeam, this.onClick, this.changedFlags, (Composer) obj, (Integer) obj2);
        }
    }
}
