/*
 * Packs the arguments for one of three composables into a two-argument function called with a
 * Composer and an Integer. Each constructor fixes kind by its payload type: a Function0, a
 * PromoCard or a String. invoke casts payload back to that type before passing on the flags,
 * index, enabled and changed values.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.calmetra.bracket.core.model.PromoCard;
import com.bradara.calmetra.bracket.core.ui.PromoKt;
import com.bradara.hospitality.predictor.core.ui.BadgeScoreKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda2 implements Function2 {
    public final int kind;
    public final int flags;
    public final int index;
    public final boolean enabled;
    /**
     * Its runtime type is tied to kind: Function0 for 0, PromoCard for 1 and String for 2. A
     * mismatch would fail the cast in invoke.
     */
    public final Object payload;
    public final int changed;

    public DialogContentLambda2(int flags, int index, int changed, Function0 function0, boolean z) {
        this.kind = 0;
        this.flags = flags;
        this.enabled = z;
        this.payload = function0;
        this.index = index;
        this.changed = changed;
    }

    public DialogContentLambda2(int flags, int index, int changed, String str, boolean z) {
        this.kind = 2;
        this.flags = flags;
        this.index = index;
        this.enabled = z;
        this.payload = str;
        this.changed = changed;
    }

    public DialogContentLambda2(PromoCard promoCard, int flags, boolean z, int index, int changed) {
        this.kind = 1;
        this.payload = promoCard;
        this.flags = flags;
        this.enabled = z;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                return ShareKt.renderSimpleCardRow(this.flags, this.enabled, (Function0) this.payload, this.index, this.changed, (Composer) p0, ((Integer) p1).intValue());
            case 1:
                return PromoKt.renderPromo((PromoCard) this.payload, this.flags, this.enabled, this.index, this.changed, (Composer) p0, ((Integer) p1).intValue());
            default:
                // Only this branch derives the flags itself, setting the low bit of changed before
                // running it through updateChangedFlags; with changed 4 the input is 5. The
                // Integer in p1 is ignored here, and Unit is returned rather than the call's
                // result.
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BadgeScoreKt.statusBadge(this.flags, this.enabled, (String) this.payload, this.index, (Composer) p0, flags2);
                return Unit.INSTANCE;
        }
    }
}
