/*
 * Composable lambda over one list of benefits, one flag and one callback, with two modes. Kind 0
 * replays TimelineBenefitsSection on restart. Kind 1 is content that emits one BenefitRow per list
 * item. The four-argument constructor selects kind 0 and the three-argument one selects kind 1, so
 * the constructor a caller picks decides the behavior.
 */
package com.bradara.feature.match.presentation.timeline;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.alviro.ui.BenefitsListComponentKt;
import com.bradara.feature.alviro.ui.models.BenefitRowUiModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TimelineBenefitsLambda implements Function2 {
    public final int kind;
    public final List items;
    public final boolean flag;
    public final Function1 callback;

    public TimelineBenefitsLambda(List list, boolean flag, Function1 callback, int changed) {
        this.kind = 0;
        this.items = list;
        this.flag = flag;
        this.callback = callback;
    }

    public TimelineBenefitsLambda(List list, boolean flag, Function1 callback) {
        this.kind = 1;
        this.items = list;
        this.flag = flag;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                // The Integer argument is not read here; a fixed value goes through
                // updateChangedFlags.
                TimelineScreenKt.TimelineBenefitsSection(this.items, this.flag, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                int changed = ((Integer) obj2).intValue();
                // composer.A receives the low bit of changed and whether its two low bits differ
                // from 2. For example, changed = 3 gives 1 and true, while changed = 2 gives 0 and
                // false.
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    // One row per benefit.
                    for (BenefitRowUiModel model : (List<BenefitRowUiModel>) this.items) {
                        // Every element must be a BenefitRowUiModel or the loop's cast fails. Each
                        // row gets the same flag and callback and a changed value of 0, and an
                        // empty list emits no rows.
                        BenefitsListComponentKt.BenefitRow(model, this.flag, this.callback, composer, 0);
                    }
                } else {
                    // When composer.A returns false, no rows are emitted in this pass.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
