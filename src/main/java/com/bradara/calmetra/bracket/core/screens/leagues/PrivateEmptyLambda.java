/*
 * Supplies card content inside a Column with two callbacks, and chooses among three card functions
 * by variant. invoke casts the scope, the Composer and the flags once, then passes them with both
 * callbacks to the chosen function.
 */
package com.bradara.calmetra.bracket.core.screens.leagues;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.screens.predictions.CardNotificationsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/* Column content with a primary and a secondary action; the variant selects which card is drawn. */
public final class PrivateEmptyLambda implements Function3 {
    public final int variant;
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    public PrivateEmptyLambda(Function0 onPrimary, Function0 onSecondary, int variant) {
        this.variant = variant;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        // All casts happen before the switch, so a wrong scope or a null flag argument fails the
        // same way for every variant.
        int variant = this.variant;
        ColumnScope scope = (ColumnScope) scopeObj;
        Composer composer = (Composer) composerObj;
        int intValue = (Integer) changedObj;
        switch (variant) {
            case 0:
                return PrivateEmptyKt.emptyCardContent(onPrimary, onSecondary, scope, composer, intValue);
            case 1:
                return com.bradara.calmetra.predictor.core.screens.leagues.PrivateEmptyKt.emptyCardContent(onPrimary,
                        onSecondary, scope, composer, intValue);
            // Any variant other than 0 and 1 draws the predictor notification card rather than an
            // empty-league card.
            default:
                return CardNotificationsKt.notificationCardContent(onPrimary, onSecondary, scope, composer, intValue);
        }
    }
}
