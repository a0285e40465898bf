/*
 * Restarts one of three composables that share a Modifier, a String, a click callback and changed
 * and default masks: sponsorLogo, VideoPlayerToolbar or a card button. Compose calls invoke with a
 * Composer and flags, and variant picks the target.
 */
package com.bradara.android.core.component.ui.compose.sponsored;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.eidos.video.VideoPlayerListScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.CardButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SponsoredButtonLambda implements Function2 {
    // Selects which composable this lambda restarts
    public final int variant;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String label;
    /**
     * For variants 0 and 1 the lowest bit is set before updateChangedFlags so the restarted call
     * is not skipped; the default branch receives it unmodified.
     */
    public final int changed;
    /**
     * Passed through unchanged to every target.
     */
    public final int defaults;

    /**
     * This shorter form always builds variant 1, the VideoPlayerToolbar restart, and takes changed
     * and defaults first.
     */
    public SponsoredButtonLambda(int changed, int defaults, Modifier modifier, String label, Function0 onClick) {
        this.variant = 1;
        this.modifier = modifier;
        this.onClick = onClick;
        this.label = label;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                SponsorLogoKt.sponsorLogo(this.modifier, this.label, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                VideoPlayerListScreenKt.VideoPlayerToolbar(this.modifier, this.label, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 or 1 goes to recomposeCardButton, which also gets the
            // incoming flags and whose return value is passed back as is.
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                return CardButtonKt.recomposeCardButton(this.modifier, this.label, this.onClick, this.changed, this.defaults, composer, intValue);
            }
        }
    }

    public SponsoredButtonLambda(Modifier modifier, String label, Function0 onClick, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }
}
