/*
 * Captures the arguments of GlobalToolbarKt.MainToolbar so the Compose runtime can run the main
 * toolbar again through invoke. Unlike the regular toolbar capture, it keeps a single change-bit
 * word and no elevation, subtitle text, content color, loading flag, alpha or toolbar type.
 */
package com.bradara.feature.common.components.paneka.toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ToolbarTitleLambda implements Function2 {

    public final Modifier modifier;

    public final ToolbarAction action;

    public final long titleColor;

    public final String title;

    public final long subtitleColor;

    /**
     * The live list reference is stored, so the rerun reads its contents as they are at that time.
     */
    public final SnapshotStateList items;

    public final long backgroundColor;

    public final Function4 content;

    public final Function1 onAction;

    /**
     * The only flag word; invoke sets bit 0 and runs it through updateChangedFlags, and
     * MainToolbar receives the result as its last argument.
     */
    public final int changedBits;

    public ToolbarTitleLambda(Modifier modifier, ToolbarAction action, long titleColor,
                     String title,long subtitleColor, SnapshotStateList items, long backgroundColor,
                     Function4 content, Function1 onAction, int changedBits) {
        this.modifier = modifier;
        this.action = action;
        this.titleColor = titleColor;
        this.title = title;
        this.subtitleColor = subtitleColor;
        this.items = items;
        this.backgroundColor = backgroundColor;
        this.content = content;
        this.onAction = onAction;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // titleColor, subtitleColor and backgroundColor are all long, so their order here must
        // match MainToolbar's parameter order.
        GlobalToolbarKt.MainToolbar(modifier, action, titleColor, title, subtitleColor,
                items, backgroundColor, content, onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
