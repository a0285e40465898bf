/*
 * Calls MatchAtGlanceCard again with the card data, size, flag and action callback captured at
 * construction, so the runtime can restart that card by itself. invoke() needs an Integer second
 * argument and always returns Unit.
 */
package com.bradara.feature.eidos.ui.components.selritia.matchatglance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MatchAtGlanceCardLambda implements Function2 {
    public final MatchAtGlanceComponentData.CardData card;
    public final float size;
    public final boolean flag;
    public final Function1 onAction;

    public MatchAtGlanceCardLambda(MatchAtGlanceComponentData.CardData cardData, float size, boolean flag, Function1 onAction, int changed) {
        this.card = cardData;
        this.size = size;
        this.flag = flag;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The constant 1 sets only the lowest bit, and the incoming changed value has no part in
        // the flags passed on.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        MatchAtGlanceComponentKt.MatchAtGlanceCard(this.card, this.size, this.flag, this.onAction, composer, flags);
        return Unit.INSTANCE;
    }
}
