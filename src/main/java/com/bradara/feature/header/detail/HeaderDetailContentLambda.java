/*
 * Holds every argument of one HeaderDetailComponentKt.CollapsedToolbar call so that the call can
 * be repeated later through the two-argument Function2 interface. The constructor only copies its
 * ten parameters into fields. invoke takes a Composer and an int, unboxes the int without using
 * it, and forwards the stored fields in constructor order. It also passes the Composer and a copy
 * of $$changed with its low bit set.
 */
package com.bradara.feature.header.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import me.onebone.toolbar.CollapsingToolbarState;

public final class HeaderDetailContentLambda implements Function2 {
    /**
     * Flag bits captured at construction; invoke ORs in 1 before handing them to
     * updateChangedFlags, so a stored 4 is sent as 5 and a stored 5 stays 5.
     */
    public final int $$changed;
    public final boolean $showHeader;
    public final Modifier $modifier;
    public final CollapsingToolbarState $toolbarState;
    public final String $title;
    public final Function0 $onBackClick;
    public final List $items;
    public final MutableState $expandedState;
    public final MutableState $selectedState;
    public final long $scrollOffset;

    public HeaderDetailContentLambda(Modifier modifier, CollapsingToolbarState toolbarState, String title,
                                     Function0 onBackClick, List items,
                                     MutableState expandedState, MutableState selectedState,
                                     boolean showHeader, long scrollOffset, int changed) {
        this.$modifier = modifier;
        this.$toolbarState = toolbarState;
        this.$title = title;
        this.$onBackClick = onBackClick;
        this.$items = items;
        this.$expandedState = expandedState;
        this.$selectedState = selectedState;
        this.$showHeader = showHeader;
        this.$scrollOffset = scrollOffset;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        HeaderDetailComponentKt.CollapsedToolbar(this.$modifier, this.$toolbarState, this.$title,
                this.$onBackClick, this.$items,
                this.$expandedState, this.$selectedState, this.$showHeader, this.$scrollOffset,
                (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
