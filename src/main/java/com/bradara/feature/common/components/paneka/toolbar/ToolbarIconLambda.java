/*
 * Holds every argument of GlobalToolbarKt.IconActionButton so the Compose runtime can rerun that
 * icon button through invoke with a new Composer. The constructor only stores values; invoke
 * rebuilds the call in the same order, ending with two flag words handled differently.
 */
package com.bradara.feature.common.components.paneka.toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarIconLambda implements Function2 {
    public final Modifier modifier;

    public final int contentPadding;

    public final Integer iconRes;

    public final IconContrastType contrastType;

    public final long tint;

    public final Function0 onClick;

    /**
     * Primary change bits; invoke sets bit 0 and runs them through updateChangedFlags before the
     * call.
     */
    public final int changedBits;

    /**
     * Second flag word, forwarded exactly as captured, without updateChangedFlags.
     */
    public final int changedBits2;

    public ToolbarIconLambda(Modifier modifier, int contentPadding, Integer iconRes, IconContrastType contrastType,
                             long tint, Function0 onClick, int changedBits, int changedBits2) {
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.iconRes = iconRes;
        this.contrastType = contrastType;
        this.tint = tint;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The unboxed p1 above is never used; its only effect is an exception if p1 is null or not
        // an Integer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        GlobalToolbarKt.IconActionButton(modifier, contentPadding, iconRes, contrastType,
                tint, onClick, composer, changed, changedBits2);
        return Unit.INSTANCE;
    }
}
