/*
 * Stores every argument of one TabRowComponentKt.a call and, when invoked with a Composer, calls
 * TabRowComponentKt.a again with those stored values on that composer, then returns Unit.a.
 */
package com.bradara.feature.common.components.tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabRowComponentLambda implements Function2 {
    public final Modifier modifier;
    public final int selectedIndex;
    public final ArrayList tabs;
    public final long selectedColor;
    public final long unselectedColor;
    public final long indicatorColor;
    public final long dividerColor;
    public final long disabledColor;
    public final TextStyle textStyle;
    public final long selectedTextColor;
    public final Function1 onTabSelected;
    /**
     * Only the first flag word, changedFlags, is OR-ed with 1 before RecomposeScopeImplKt.a; this
     * one goes through that call unchanged, and flags is passed raw.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int flags;

    public TabRowComponentLambda(Modifier modifier, int selectedIndex, ArrayList tabs, long selectedColor, long unselectedColor, long indicatorColor, long dividerColor, long disabledColor, TextStyle textStyle, long selectedTextColor, Function1 onTabSelected, int changedFlags, int changedFlags1, int flags) {
        this.modifier = modifier;
        this.selectedIndex = selectedIndex;
        this.tabs = tabs;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.indicatorColor = indicatorColor;
        this.dividerColor = dividerColor;
        this.disabledColor = disabledColor;
        this.textStyle = textStyle;
        this.selectedTextColor = selectedTextColor;
        this.onTabSelected = onTabSelected;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = ((Integer) p2).intValue();
        Modifier modifier = this.modifier;
        int selectedIndex = this.selectedIndex;
        ArrayList visible = this.tabs;
        long selectedColor = this.selectedColor;
        // The locals follow the argument order of TabRowComponentKt.a: transformer, inner1,
        // inner2, inner3, inner4, entry and data hold unselectedColor, indicatorColor,
        // dividerColor, disabledColor, textStyle, selectedTextColor and onTabSelected in that
        // order, so reordering them changes which value lands in which parameter.
        long transformer = this.unselectedColor;
        long inner1 = this.indicatorColor;
        long inner2 = this.dividerColor;
        long inner3 = this.disabledColor;
        TextStyle inner4 = this.textStyle;
        long entry = this.selectedTextColor;
        Function1 data = this.onTabSelected;
        // For changedFlags = 0x10 the first flag argument becomes RecomposeScopeImplKt.a(0x11),
        // while a changedFlags1 of 0x10 is passed as RecomposeScopeImplKt.a(0x10).
        TabRowComponentKt.a(modifier, selectedIndex, visible, selectedColor, transformer, inner1, inner2, inner3, inner4, entry, data, $composer, RecomposeScopeImplKt.a(this.changedFlags | 1), RecomposeScopeImplKt.a(this.changedFlags1), this.flags);
        return Unit.a;
    }
}
