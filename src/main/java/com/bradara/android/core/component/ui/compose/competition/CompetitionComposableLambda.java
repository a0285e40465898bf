/*
 * Holds the arguments of one of three composable calls and, when invoked as a two-argument
 * function with a Composer and an Integer, makes that call again with them. The constructor
 * overload used fixes caseIndex, and caseIndex alone picks the target: 0 runs CompetitionLabel, 1
 * runs recomposePointSummaryItem and 2 runs PlayerAvatar. The overloads differ only in parameter
 * order, so swapping the leading arguments at a call site changes which composable runs.
 */
package com.bradara.android.core.component.ui.compose.competition;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.player.PlayerAvatarKt;
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.PointSummaryScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompetitionComposableLambda implements Function2 {
    public final int caseIndex;
    public final int count;
    public final String label;
    public final Modifier modifier;
    public final int changedBits;
    public final int flags;

    public CompetitionComposableLambda(int count, String label, Modifier modifier, int changedBits, int flags) {
        caseIndex = 0;
        this.count = count;
        this.label = label;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        switch (caseIndex) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) changed).getClass();
                    // The lowest bit is set before the flags go through updateChangedFlags, so a
                    // changedBits of 6 becomes 7. The flags field is passed on unchanged.
                    int updatedBits = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    CompetitionLabelKt.CompetitionLabel(count, this.label, modifier, composer, updatedBits, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) changed;
                    // Unlike the other two branches, this one forwards the caller's int and the
                    // stored changedBits untouched, and returns whatever the callee returns
                    // instead of Unit.
                    return PointSummaryScreenKt.recomposePointSummaryItem(modifier, this.label, count, changedBits, flags, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) changed).getClass();
                    int updatedBits = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    PlayerAvatarKt.PlayerAvatar(modifier, this.label, count, composer, updatedBits, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Putting the Modifier first selects case 1. Putting the String first, as in the next
     * constructor, selects case 2.
     */
    public CompetitionComposableLambda(Modifier modifier, String label, int count, int changedBits, int flags) {
        caseIndex = 1;
        this.modifier = modifier;
        this.label = label;
        this.count = count;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    public CompetitionComposableLambda(String label, Modifier modifier, int count, int changedBits, int flags) {
        caseIndex = 2;
        this.label = label;
        this.modifier = modifier;
        this.count = count;
        this.changedBits = changedBits;
        this.flags = flags;
    }
}
