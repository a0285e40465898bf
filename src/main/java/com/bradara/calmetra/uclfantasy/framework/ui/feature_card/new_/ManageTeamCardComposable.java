/*
 * Packages a manage-team card's texts, click handler and ManageTeam data into a Compose content
 * lambda that takes a BoxScope, a Composer and an Integer. Two constructors take the same five
 * values in different parameter orders, and the one called fixes kind: 0 renders through
 * manageTeamCardContent, and 1 through manageTeamCardDetails. invoke forwards the stored values,
 * plus the three lambda arguments, unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ManageTeamCardComposable implements Function3 {
    // Selects which card content this instance renders; set by the constructor used.
    public final int kind;
    public final String title;
    public final String subtitle;
    public final FeatureCard.ManageTeam manageTeam;
    public final String ctaText;
    public final Function0 onClick;

    /**
     * Sets kind 0. Here the ManageTeam argument comes last, and that position is what tells this
     * overload apart from the other at a call site.
     */
    public ManageTeamCardComposable(String title, String subtitle, String ctaText, Function0 onClick, FeatureCard.ManageTeam manageTeam) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.ctaText = ctaText;
        this.onClick = onClick;
        this.manageTeam = manageTeam;
    }

    /**
     * Sets kind 1, with the ManageTeam argument third. Picking an overload by argument order
     * therefore also picks which renderer invoke calls.
     */
    public ManageTeamCardComposable(String title, String subtitle, FeatureCard.ManageTeam manageTeam, String ctaText, Function0 onClick) {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.manageTeam = manageTeam;
        this.ctaText = ctaText;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Both branches pass the fields in the same order (title, subtitle, manageTeam,
                // ctaText, onClick), whichever constructor stored them. A third argument that is
                // not an Integer fails the cast with ClassCastException.
                return ManageTeamCardKt.manageTeamCardContent(this.title, this.subtitle, this.manageTeam, this.ctaText, this.onClick, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                return ManageTeamCardKt.manageTeamCardDetails(this.title, this.subtitle, this.manageTeam, this.ctaText, this.onClick, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
