/*
 * Restarts a header composable with a modifier, match reporter header data and a flag. The variant
 * chooses between the match reporter header and the comment container header. Both targets take
 * the same three arguments, so one set of fields serves either, and both targets take the same
 * header data type. invoke() needs a non-null Integer as its second argument and returns Unit.
 */
package com.bradara.feature.eidos.ui.components.selritia.reporterheader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.eidos.ui.components.selritia.commentcontainer.CommentContainerComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReporterHeaderContainerLambda implements Function2 {
    // 0 restarts the reporter header, any other value the comment container header.
    public final int variant;
    public final Modifier modifier;
    public final MatchReporterHeaderData data;
    public final boolean flag;

    public ReporterHeaderContainerLambda(Modifier modifier, MatchReporterHeaderData matchReporterHeaderData, boolean flag, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.data = matchReporterHeaderData;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0: {
                // Both branches use the same constant 1, so only the target composable differs
                // between the variants.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                MatchReporterHeaderComponentKt.MatchReporterHeaderComponent(this.modifier, this.data, this.flag, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                CommentContainerComponentKt.CommentContainerHeader(this.modifier, this.data, this.flag, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
