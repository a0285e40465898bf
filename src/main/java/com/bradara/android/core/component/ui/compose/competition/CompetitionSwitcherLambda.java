/*
 * Captures a label, a Modifier, a selected state and two int flag values, then on invocation with
 * a Composer and an Integer calls FilterChip, SectionTitle or phaseHeadingContent. The choice
 * depends on caseIndex, which each constructor fixes through its parameter order. The two int
 * fields swap roles between the first two cases, so which constructor argument gets combined with
 * the lowest bit depends on the case.
 */
package com.bradara.android.core.component.ui.compose.competition;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.standings.compose.all.StandingsCardContentKt;
import com.bradara.calmetra.bracket.core.ui.bracket.components.PhaseHeadingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompetitionSwitcherLambda implements Function2 {
    public final int caseIndex;
    public final Modifier modifier;
    public final int flags;
    public final String label;
    public final boolean isSelected;
    public final int otherFlags;

    public CompetitionSwitcherLambda(Modifier modifier, int flags, String label, boolean isSelected, int otherFlags) {
        caseIndex = 0;
        this.modifier = modifier;
        this.flags = flags;
        this.label = label;
        this.isSelected = isSelected;
        this.otherFlags = otherFlags;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        switch (this.caseIndex) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) changed).getClass();
                    // Here otherFlags, the first constructor's last argument, gets the lowest bit,
                    // and flags travels untouched. For example, an otherFlags of 4 becomes
                    // updateChangedFlags(5).
                    int updatedBits = RecomposeScopeImplKt.updateChangedFlags(otherFlags | 1);
                    CompetitionSwitcherKt.FilterChip(label, modifier, isSelected, composer, updatedBits, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    ((Integer) changed).getClass();
                    // The roles are reversed from case 0: flags gets the lowest bit and otherFlags
                    // is passed last as stored.
                    int updatedBits = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    StandingsCardContentKt.SectionTitle(label, modifier, isSelected, composer, updatedBits, otherFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) changed;
                    // Both stored ints and the caller's int are forwarded unmodified, and the
                    // callee's result is returned.
                    return PhaseHeadingKt.phaseHeadingContent(label, modifier, isSelected, flags, otherFlags, composer, intValue);
                }
        }
    }

    /**
     * Modifier before String selects SectionTitle. String before Modifier, in the next
     * constructor, selects phaseHeadingContent.
     */
    public CompetitionSwitcherLambda(Modifier modifier, String label, boolean isSelected, int flags, int otherFlags) {
        caseIndex = 1;
        this.modifier = modifier;
        this.label = label;
        this.isSelected = isSelected;
        this.flags = flags;
        this.otherFlags = otherFlags;
    }

    public CompetitionSwitcherLambda(String label, Modifier modifier, boolean isSelected, int flags, int otherFlags) {
        caseIndex = 2;
        this.label = label;
        this.modifier = modifier;
        this.isSelected = isSelected;
        this.flags = flags;
        this.otherFlags = otherFlags;
    }
}
