/*
 * Replays one of five theme-driven preview or showcase composables with a captured ThemeConfig and
 * change mask. Kind 0 is the status preview, 1 the points block preview, 2 the card showcase, 3
 * the messaging card showcase, and any other value the promo card showcase. Each receives the
 * config, the stored mask, a fresh Composer and the live flags.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.bracket.core.screens.home.components.PointsBlockKt;
import com.bradara.calmetra.bracket.core.showcase.CardShowcaseKt;
import com.bradara.calmetra.bracket.core.showcase.MessagingCardShowcaseKt;
import com.bradara.calmetra.bracket.core.showcase.PromoCardShowcaseKt;
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig;

import kotlin.jvm.functions.Function2;

public final class ThemedShowcaseComposable implements Function2 {
    public final int kind;
    public final ThemeConfig themeConfig;
    public final int changed;

    public ThemedShowcaseComposable(ThemeConfig themeConfig, int changed, int kind) {
        this.kind = kind;
        this.themeConfig = themeConfig;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // Casting and unboxing happen before the switch, so a wrong argument type fails whatever
        // the kind.
        int intValue = (Integer) changedArg;
        switch (kind) {
            case 0:
                return StatusKt.invokeStatusPreview(this.themeConfig, this.changed, composer, intValue);
            case 1:
                return PointsBlockKt.recomposePointsBlockPreview(this.themeConfig, this.changed, composer, intValue);
            case 2:
                return CardShowcaseKt.invokeCardShowcase(this.themeConfig, this.changed, composer, intValue);
            case 3:
                return MessagingCardShowcaseKt.rerenderMessagingCardShowcase(this.themeConfig, this.changed, composer, intValue);
            // Values above 3, and negative ones, all end up at the promo showcase.
            default:
                return PromoCardShowcaseKt.rerenderPromoCardShowcase(this.themeConfig, this.changed, composer, intValue);
        }
    }
}
