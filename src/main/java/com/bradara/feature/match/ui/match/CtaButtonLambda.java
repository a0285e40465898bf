/*
 * Holds a modifier, label text and click callback, and redraws either MatchCtaButton or
 * CtaLinkKt.CtaLink with them, depending on variant. Both branches pass the same three values and
 * the same flags.
 */
package com.bradara.feature.match.ui.match;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.ctalink.CtaLinkKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restarts either the match CTA button or the CTA link, chosen by variant, on recomposition.
public final class CtaButtonLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final String text;
    /**
     * Passed untouched to whichever composable runs. invoke never calls it itself.
     */
    public final Function0 onClick;

    /**
     * Variant is the second parameter. Passing 0 selects MatchCtaButton, and any other value
     * selects CtaLink.
     */
    public CtaButtonLambda(int changed, int variant, Modifier modifier, String text, Function0 onClick) {
        this.variant = variant;
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0:
                {
                    // Both branches derive their flags from updateChangedFlags(1), so the value is
                    // the same whichever composable runs.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    MatchCtaButtonKt.MatchCtaButton(modifier, this.text, onClick, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    CtaLinkKt.CtaLink(modifier, this.text, onClick, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
