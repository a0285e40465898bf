/*
 * Captures an image URL, a float size and a highlight flag. When invoked with a Composer, it draws
 * them with PlayerComparisonComponentKt.PlayerAvatar.
 */
package com.bradara.feature.playerpages.ui.stats.seasonstats.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerComparisonRowLambda implements Function2 {
    public final float size;
    public final boolean isHighlighted;
    public final String imageUrl;

    public PlayerComparisonRowLambda(final String imageUrl, final float size, final boolean isHighlighted, final int changed) {
        this.imageUrl = imageUrl;
        this.size = size;
        this.isHighlighted = isHighlighted;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The mask is the fixed value 3505 passed through updateChangedFlags, not the
        // constructor's changed argument, which is dropped.
        PlayerComparisonComponentKt.PlayerAvatar(this.imageUrl, this.size, this.isHighlighted, composer, RecomposeScopeImplKt.updateChangedFlags(3505));
        return Unit.INSTANCE;
    }
}
