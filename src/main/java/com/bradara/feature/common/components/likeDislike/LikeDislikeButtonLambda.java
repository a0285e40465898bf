/*
 * Holds every argument of one LikeDislikeButton call and, when invoked with a Composer and an
 * Integer, calls LikeDislikeCompositionKt.LikeDislikeButton again with those same values and that
 * composer. The Integer is only type-checked, and the flags passed on come from the stored changed
 * value.
 */
package com.bradara.feature.common.components.likeDislike;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LikeDislikeButtonLambda implements Function2 {
    public final Modifier modifier;
    public final LikeDislikeButtonData data;
    public final long color;
    public final long textColor;
    public final long iconColor;
    public final Function1 onLike;
    public final Function1 onDislike;
    public final int changed;

    public LikeDislikeButtonLambda(Modifier modifier, LikeDislikeButtonData likeDislikeButtonData, long j, long j2, long j3, Function1 function1, Function1 function12, int i) {
        this.modifier = modifier;
        this.data = likeDislikeButtonData;
        this.color = j;
        this.textColor = j2;
        this.iconColor = j3;
        this.onLike = function1;
        this.onDislike = function12;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before the flags are normalized, so a stored value of 4 reaches
        // updateChangedFlags as 5.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LikeDislikeCompositionKt.LikeDislikeButton(this.modifier, this.data, this.color, this.textColor, this.iconColor, this.onLike, this.onDislike, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
