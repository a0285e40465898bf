/*
 * Serves three different composables: a team tab in the form guide dialog, a secondary match
 * summary, and a status indicator. It carries a subject, two booleans, an extra value and two flag
 * ints for them. invoke receives the Composer and per-call flags and casts subject and extra to
 * whatever the chosen variant needs, which is why the constructor takes both as Object.
 */
package com.bradara.calmetra.predictor.core.screens.predictions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bradara.calmetra.predictor.core.model.MatchWithData;
import com.bradara.calmetra.predictor.core.model.Team;
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.SecondarySummaryKt;
import com.bradara.calmetra.predictor.core.ui.StatusKt;
import com.bradara.calmetra.predictor.core.ui.StatusSize;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MatchCardLambda implements Function2 {
    /**
     * 0 draws a team tab, 1 a match summary, and any other value a status indicator.
     */
    public final int variant;
    /**
     * changed and changedNext are passed through unchanged, in that order, after the extra value
     * in every branch, followed by the Composer and the per-call flags.
     */
    public final int changed;
    public final int changedNext;
    /**
     * Read as a Function0 in variants 0 and 1 and as a StatusSize otherwise. In the same order,
     * subject is a Team, a MatchWithData or a Modifier.
     */
    public final Object extra;
    public final boolean isCompact;
    public final boolean isHighlighted;
    public final Object subject;

    public MatchCardLambda(Object subject, boolean isHighlighted, boolean isCompact, Object extra, int changed, int changedNext, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.isHighlighted = isHighlighted;
        this.isCompact = isCompact;
        this.extra = extra;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Team team = (Team) this.subject;
                Function0 teamAction = (Function0) this.extra;
                // A subject or extra of the wrong type is only detected by the cast when this
                // branch first runs.
                return FormGuideDialogKt.recomposeTab(team, this.isHighlighted, this.isCompact, teamAction, this.changed, this.changedNext, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                MatchWithData matchWithData = (MatchWithData) this.subject;
                Function0 matchAction = (Function0) this.extra;
                return SecondarySummaryKt.SecondarySummaryInvoke(matchWithData, this.isHighlighted, this.isCompact, matchAction, this.changed, this.changedNext, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return StatusKt.invokeStatus((Modifier) this.subject, this.isHighlighted, this.isCompact, (StatusSize) this.extra, this.changed, this.changedNext, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
