/*
 * Draws one tab label: the text comes from labelBuilder evaluated with the current composer, and
 * its color is selectedColor when this tab's index equals selectedIndex, otherwise
 * unselectedColor.
 */
package com.bradara.feature.common.components.tabs;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.text.TextStyle;

import com.bradara.feature.common.components.ComposeStringBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabTextContent implements Function2 {
    public final ComposeStringBuilder labelBuilder;
    public final int index;
    public final int selectedIndex;
    public final long selectedColor;
    public final long unselectedColor;
    /**
     * Despite its name this is a long, and its only use is as the fifth argument of the text call.
     */
    public final long changedFlags;
    public final TextStyle textStyle;

    public TabTextContent(ComposeStringBuilder labelBuilder, int index,
                         int selectedIndex, long selectedColor,
                         long unselectedColor, long changedFlags,
                         TextStyle textStyle) {
        this.labelBuilder = labelBuilder;
        this.index = index;
        this.selectedIndex = selectedIndex;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.changedFlags = changedFlags;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $this$Button2RowScope = (Composer) obj;
        int $changed = ((Integer) obj2).intValue();
        // The text is drawn only when the composer check on bit 0 and on the low two bits
        // differing from 2 passes; otherwise the single call in the else branch is all that
        // happens.
        if ($this$Button2RowScope.A($changed & 1, ($changed & 3) != 2)) {
            long j = Color.n;
            // The background comes from Color.n and RectangleShapeKt.a over an empty Modifier, so
            // it is the same for every tab.
            Modifier then = BackgroundKt.b(Modifier.Companion.a, j, RectangleShapeKt.a);
            // With selectedIndex = 2, the tab with index 2 gets selectedColor and tabs 0, 1 and 3
            // get unselectedColor.
            TextKt.c(this.labelBuilder.g($this$Button2RowScope), then, this.index == this.selectedIndex ? this.selectedColor : this.unselectedColor, null, this.changedFlags, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, this.textStyle, $this$Button2RowScope, 48, 0, 131048);
        } else {
            $this$Button2RowScope.l();
        }
        return Unit.a;
    }
}
