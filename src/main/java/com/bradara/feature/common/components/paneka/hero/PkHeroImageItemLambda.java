package com.bradara.feature.common.components.paneka.hero;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for PkHeroImageItem. The values are passed positionally, so their order must
 * match PkHeroImageItem's parameters.
 */
public final class PkHeroImageItemLambda implements Function2 {
    public final ImageHeroItemModel item;
    public final boolean isLoaded;
    public final long fontColor;
    public final int changed;
    public final int flags;
    public final Modifier modifier;

    public PkHeroImageItemLambda(Modifier modifier, ImageHeroItemModel imageHeroItemModel, boolean z, long j, int i, int i2) {
        this.modifier = modifier;
        this.item = imageHeroItemModel;
        this.isLoaded = z;
        this.fontColor = j;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Integer second argument throws ClassCastException, though its value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed gets bit 0 before updateChangedFlags. flags is passed through as is.
        PkHeroImageItemKt.PkHeroImageItem(this.modifier, this.item, this.isLoaded, this.fontColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
