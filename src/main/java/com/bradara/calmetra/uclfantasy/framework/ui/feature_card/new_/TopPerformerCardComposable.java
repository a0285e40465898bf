/*
 * Carries a top-performer card's texts, click handler and three players into a Compose content
 * lambda over a BoxScope, a Composer and an Integer. kind chooses between two renderers: 0 uses
 * MDTopPerformerCardKt.callMDTopPerformerCardContent, and every other value uses
 * MyTopPerformerCardKt.topPerformerCardContent. Both renderers get the same seven stored values in
 * the same order, followed by the three lambda arguments.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.bradara.calmetra.uclfantasy.business.interactor.feature_card.FCPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TopPerformerCardComposable implements Function3 {
    // Selects which card content this instance renders.
    public final int kind;
    public final String title;
    public final String subtitle;
    public final String ctaText;
    public final Function0 onClick;
    /**
     * The players are forwarded in slot order: first, then second, then third. Swapping them at
     * construction swaps the order the renderer receives them in.
     */
    public final FCPlayer firstPlayer;
    public final FCPlayer secondPlayer;
    public final FCPlayer thirdPlayer;

    /**
     * kind is an explicit argument here, not implied by which constructor is used, so the caller
     * picks the renderer directly.
     */
    public TopPerformerCardComposable(String title, String subtitle, String ctaText, Function0 onClick, FCPlayer firstPlayer, FCPlayer secondPlayer, FCPlayer thirdPlayer, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.ctaText = ctaText;
        this.onClick = onClick;
        this.firstPlayer = firstPlayer;
        this.secondPlayer = secondPlayer;
        this.thirdPlayer = thirdPlayer;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return MDTopPerformerCardKt.callMDTopPerformerCardContent(this.title, this.subtitle, this.ctaText, this.onClick, this.firstPlayer, this.secondPlayer, this.thirdPlayer, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
            // Any kind besides 0, including out-of-range values, falls back to this renderer
            // instead of failing.
            default:
                return MyTopPerformerCardKt.topPerformerCardContent(this.title, this.subtitle, this.ctaText, this.onClick, this.firstPlayer, this.secondPlayer, this.thirdPlayer, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
