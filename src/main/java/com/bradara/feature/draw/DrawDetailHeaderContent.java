/*
 * Restart body for the draw detail header. It holds every argument DrawDetailHeader takes and,
 * when invoked with a Composer, calls DrawDetailHeader again with exactly those values. Nothing is
 * recomputed; only the Composer and the changed-flags value differ from call to call.
 */
package com.bradara.feature.draw;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.bradara.feature.draw.ui.models.DrawDetailHeaderDetailed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import me.onebone.toolbar.CollapsingToolbarState;

public final class DrawDetailHeaderContent implements Function2 {
    public final DrawDetailHeaderDetailed $header;
    public final boolean $isCompact;
    public final boolean $isScrollable;
    public final Modifier $modifier;
    public final Function0 $onBottom;
    public final ComposableLambdaImpl $content;
    public final Function0 $onShare;
    public final Function1 $onScroll;
    public final Function0 $onTop;
    public final CollapsingToolbarState $toolbarState;

    /**
     * The trailing changed argument is not stored, and invoke uses the fixed 200705 instead. The
     * three Function0 values are kept in order as onTop, onBottom and onShare.
     */
    public DrawDetailHeaderContent(Modifier modifier, boolean isCompact, boolean isScrollable, DrawDetailHeaderDetailed drawDetailHeaderDetailed, CollapsingToolbarState collapsingToolbarState, Function1 function1, ComposableLambdaImpl composableLambdaImpl, Function0 function0, Function0 function02, Function0 function03, int changed) {
        this.$modifier = modifier;
        this.$isCompact = isCompact;
        this.$isScrollable = isScrollable;
        this.$header = drawDetailHeaderDetailed;
        this.$toolbarState = collapsingToolbarState;
        this.$onScroll = function1;
        this.$content = composableLambdaImpl;
        this.$onTop = function0;
        this.$onBottom = function02;
        this.$onShare = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The constant passes through updateChangedFlags and becomes DrawDetailHeader's final
        // changed argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(200705);
        DrawDetailScreenKt.DrawDetailHeader(this.$modifier, this.$isCompact, this.$isScrollable, this.$header, this.$toolbarState, this.$onScroll, this.$content, this.$onTop, this.$onBottom, this.$onShare, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
