/*
 * Captures every argument of one GlobalToolbarKt.ToolbarWithActions call, including the
 * SnapshotStateList of actions, and reissues that call when invoked with a Composer and an
 * Integer. The Integer only has its type checked. The two stored flag words are normalized
 * separately before being passed on, and only the first gets bit 0 forced.
 */
package com.bradara.feature.common.components.paneka.toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class GlobalToolbarBarLambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final ComposableLambdaImpl leading;
    public final ComposableLambdaImpl trailing;
    /**
     * The list is held by reference, so changes made to it after construction are seen by the next
     * invocation.
     */
    public final SnapshotStateList actions;
    public final IconContrastType contrastType;
    public final boolean visible;
    public final long elevation;
    public final float height;
    public final Function4 onClick;
    public final Function1 onBack;
    public final int changed;
    public final int changed2;

    public GlobalToolbarBarLambda(Modifier modifier, long j, ComposableLambdaImpl composableLambdaImpl, ComposableLambdaImpl composableLambdaImpl2, SnapshotStateList snapshotStateList, IconContrastType iconContrastType, boolean z, long j2, float f, Function4 function4, Function1 function1, int i, int i2) {
        this.modifier = modifier;
        this.color = j;
        this.leading = composableLambdaImpl;
        this.trailing = composableLambdaImpl2;
        this.actions = snapshotStateList;
        this.contrastType = iconContrastType;
        this.visible = z;
        this.elevation = j2;
        this.height = f;
        this.onClick = function4;
        this.onBack = function1;
        this.changed = i;
        this.changed2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // As an example, changed 0 becomes updateChangedFlags(1), while changed2 0 stays
        // updateChangedFlags(0) on the next line.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        GlobalToolbarKt.ToolbarWithActions(this.modifier, this.color, this.leading, this.trailing, this.actions, this.contrastType, this.visible, this.elevation, this.height, this.onClick, this.onBack, composer, updatedChanged, updatedChanged2);
        return Unit.INSTANCE;
    }
}
