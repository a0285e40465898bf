/*
 * Keeps every argument of one CompetitionDropdownSelector call and repeats that call when invoked
 * with a Composer and an Integer. The arguments include the item list, the selected item, the
 * enabled and highlighted states, the size limits, the text style and the selection callback.
 * There is a single target, so no case switch exists, and invoke always returns Unit.
 */
package com.bradara.android.core.component.ui.compose.competitiondropdownselector;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompetitionDropdownSelectorLambda implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final CompetitionSwitcherItem selectedItem;
    public final long color;
    public final boolean enabled;
    public final boolean highlighted;
    /**
     * Held as a Dp object, like maxHeight, and handed to the callee as is.
     */
    public final Dp minWidth;
    public final Dp maxHeight;
    public final TextStyle textStyle;
    public final Function1 onSelect;
    public final int changedBits;
    public final int flags;

    public CompetitionDropdownSelectorLambda(Modifier modifier, List items, CompetitionSwitcherItem selectedItem, long color,
            boolean enabled, boolean highlighted, Dp minWidth, Dp maxHeight, TextStyle textStyle, Function1 onSelect,
            int changedBits, int flags) {
        this.modifier = modifier;
        this.items = items;
        this.selectedItem = selectedItem;
        this.color = color;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.minWidth = minWidth;
        this.maxHeight = maxHeight;
        this.textStyle = textStyle;
        this.onSelect = onSelect;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        Composer composer = (Composer) o;
        ((Integer) changed).getClass();
        // Only the stored changedBits feed the new flags, with the lowest bit set, so 2 becomes 3.
        // The flags field goes through as stored.
        int updatedBits = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        CompetitionDropdownSelectorKt.CompetitionDropdownSelector(this.modifier, items, this.selectedItem, color, enabled, highlighted, minWidth, maxHeight, textStyle, onSelect, composer, updatedBits, flags);
        return Unit.INSTANCE;
    }
}
