/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer and an Integer. The first constructor fixes $kind to 0 and fills the fields for
 * StatsCarouselComponentKt.StatsCarouselComponent. The second fixes it to 1 and packs the
 * arguments for RemoteImageKt.invokeRemoteImage into the same fields, so one field can hold a
 * callback in one kind and a layout value in the other. invoke picks the call by $kind and casts
 * the fields back to their real types.
 */
package com.bradara.feature.stats.common.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import com.bradara.feature.stats.common.models.Stats;
import com.bradara.calmetra.predictor.core.ui.RemoteImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by the stats carousel (kind 0) and the remote image (kind 1).
public final class StatsCarouselContentLambda implements Function2 {
    public final int $kind;
    public final int $$default;
    public final boolean $isSelected;
    public final Modifier $modifier;
    public final String $title;
    public final long $typeColor;
    /**
     * $type, $onClick, $onInfoIconClicked and $onBackClicked are Object because kind 1 stores a
     * resource id, a ContentScale, an Alignment and a Painter in them. Reading any of them as the
     * other kind's type fails with ClassCastException.
     */
    public final Object $type;
    public final Object $onClick;
    public final Object $onInfoIconClicked;
    public final String $contentDescription;
    public final Object $onBackClicked;
    public final int $$changed;

    public StatsCarouselContentLambda(Modifier modifier, String title, Stats.Type type, boolean isSelected, long typeColor, Function1 onClick, Function1 onInfoIconClicked, String contentDescription, Function1 onBackClicked, int changed, int defaults) {
        this.$kind = 0;
        this.$modifier = modifier;
        this.$title = title;
        this.$type = type;
        this.$isSelected = isSelected;
        this.$typeColor = typeColor;
        this.$onClick = onClick;
        this.$onInfoIconClicked = onInfoIconClicked;
        this.$contentDescription = contentDescription;
        this.$onBackClicked = onBackClicked;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * Takes the title before the modifier, unlike the first constructor, and stores each argument
     * in the field mapped above.
     */
    public StatsCarouselContentLambda(String title, Modifier modifier, Integer resourceId, boolean isSelected, ContentScale contentScale, Alignment alignment, long typeColor, Painter painter, String contentDescription, int changed, int defaults) {
        this.$kind = 1;
        this.$title = title;
        this.$modifier = modifier;
        this.$type = resourceId;
        this.$isSelected = isSelected;
        this.$onClick = contentScale;
        this.$onInfoIconClicked = alignment;
        this.$typeColor = typeColor;
        this.$onBackClicked = painter;
        this.$contentDescription = contentDescription;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Kind 0 keeps the saved changed bits, sets the lowest one and rebuilds them, then
                // returns Unit.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                StatsCarouselComponentKt.StatsCarouselComponent(this.$modifier, this.$title, (Stats.Type) this.$type, this.$isSelected, this.$typeColor, (Function1) this.$onClick, (Function1) this.$onInfoIconClicked, this.$contentDescription, (Function1) this.$onBackClicked, composer, changed, this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // Kind 1 skips updateChangedFlags: the incoming Integer is unboxed and forwarded
                // unchanged next to the saved changed and defaults masks, and whatever
                // invokeRemoteImage returns becomes the result. A null second argument throws
                // NullPointerException on unboxing.
                int changed = (Integer) changedArg;
                return RemoteImageKt.invokeRemoteImage(this.$title, this.$modifier, (Integer) this.$type, this.$isSelected, (ContentScale) this.$onClick, (Alignment) this.$onInfoIconClicked, this.$typeColor, (Painter) this.$onBackClicked, this.$contentDescription, this.$$changed, this.$$default, composer, changed);
            }
        }
    }
}
