/*
 * Holds two int values and a content lambda as a three-argument Kotlin function that a Column
 * calls with its ColumnScope, a Composer and a changed bitmask. invoke unboxes the bitmask and
 * renders share-card content from the bracket package for variant 0, or from the predictor package
 * otherwise.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LeagueShareColumn implements Function3 {
    // Selects which target invoke() forwards to
    public final int variant;
    /**
     * Both ints are final and go in the same order to either target, so they stay the same across
     * every call on this instance.
     */
    public final int primaryValue;
    public final int secondaryValue;
    public final Function2 content;

    public LeagueShareColumn(int primaryValue, int secondaryValue, Function2 content, int variant) {
        this.variant = variant;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                return LeagueShareKt.renderShareCardContent(this.primaryValue, this.secondaryValue, this.content, columnScope, composer, intValue);
            default:
                return com.bradara.calmetra.predictor.core.screens.LeagueShareKt.shareCardContent(this.primaryValue, this.secondaryValue, this.content, columnScope, composer, intValue);
        }
    }
}
