/*
 * Stores a Modifier, a count and two strings and, when invoked with a Composer and an Integer,
 * calls either CompetitionRoundLabel or recomposeTeamInfo with them. The five-argument constructor
 * selects CompetitionRoundLabel (caseIndex 0). The four-argument one selects recomposeTeamInfo
 * (caseIndex 1).
 */
package com.bradara.android.core.component.ui.compose.competition;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.MatchDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompetitionRoundLabelLambda implements Function2 {
    public final int caseIndex;
    public final Modifier modifier;
    public final int count;
    public final String title;
    public final String subtitle;

    public CompetitionRoundLabelLambda(int count, int changedBits, Modifier modifier, String title, String subtitle) {
        caseIndex = 0;
        this.modifier = modifier;
        this.count = count;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        switch (this.caseIndex) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) changed).getClass();
                    // The flags passed on always derive from the constant 1 rather than from any
                    // stored field, so they are the same on every invocation.
                    int updatedBits = RecomposeScopeImplKt.updateChangedFlags(1);
                    CompetitionRoundLabelKt.CompetitionRoundLabel(modifier, this.title, subtitle, count, composer, updatedBits);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) changed;
                    // The caller's int is forwarded as is, and the callee's result is returned
                    // instead of Unit.
                    return MatchDetailScreenKt.recomposeTeamInfo(modifier, this.title, subtitle, count, composer, intValue);
                }
        }
    }

    public CompetitionRoundLabelLambda(Modifier modifier, String title, String subtitle, int count) {
        caseIndex = 1;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
    }
}
