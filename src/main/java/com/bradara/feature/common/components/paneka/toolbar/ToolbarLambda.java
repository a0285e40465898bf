/*
 * Captures the full argument list of GlobalToolbarKt.RegularToolbar, fifteen values plus two
 * change-bit words, so the Compose runtime can rerun the toolbar by calling invoke with a
 * Composer. Construction only copies the values into final fields. invoke passes them back in
 * constructor order, followed by the composer and the two processed flag words.
 */
package com.bradara.feature.common.components.paneka.toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction;
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ToolbarLambda implements Function2 {

    public final Modifier modifier;

    public final ToolbarAction action;

    public final long titleColor;

    public final String title;

    public final float elevation;

    public final long subtitleColor;

    public final String subtitle;

    public final long backgroundColor;

    /**
     * The list reference itself is kept, not a copy of its entries, so the rerun reads whatever
     * the list holds at that time.
     */
    public final SnapshotStateList items;

    public final long contentColor;

    /**
     * Filled from the constructor's isLoading parameter and passed to RegularToolbar in that same
     * position, right after contentColor.
     */
    public final boolean enabled;

    public final float alpha;

    public final Function4 content;

    public final Function1 onAction;

    public final ToolbarType toolbarType;

    /**
     * First change-bit word; invoke sets bit 0 on it before updateChangedFlags.
     */
    public final int changedBits;

    /**
     * Second change-bit word; invoke runs it through updateChangedFlags but does not set bit 0.
     */
    public final int changedBits2;

    public ToolbarLambda(Modifier modifier, ToolbarAction action, long titleColor, String title,
             float elevation, long subtitleColor, String subtitle,long backgroundColor,
             SnapshotStateList items, long contentColor, boolean isLoading, float alpha,
             Function4 content, Function1 onAction, ToolbarType toolbarType,
             int changedBits, int changedBits2) {
        this.modifier = modifier;
        this.action = action;
        this.titleColor = titleColor;
        this.title = title;
        this.elevation = elevation;
        this.subtitleColor = subtitleColor;
        this.subtitle = subtitle;
        this.backgroundColor = backgroundColor;
        this.items = items;
        this.contentColor = contentColor;
        this.enabled = isLoading;
        this.alpha = alpha;
        this.content = content;
        this.onAction = onAction;
        this.toolbarType = toolbarType;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The runtime's int in p1 is unboxed on the next line and discarded; only the captured
        // flag words reach RegularToolbar.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(changedBits2);
        // Argument order must match RegularToolbar exactly, since the two colors are both long and
        // elevation and alpha are both float; a swap would still compile.
        GlobalToolbarKt.RegularToolbar(modifier, action, titleColor, title,
                elevation, subtitleColor, subtitle,
                backgroundColor, items, contentColor,
                enabled, alpha, content, onAction, toolbarType,
                composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
