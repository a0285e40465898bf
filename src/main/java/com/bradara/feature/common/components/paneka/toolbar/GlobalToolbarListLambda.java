/*
 * Captures the arguments of one GlobalToolbarKt.ToolbarWithContent call and replays that call with
 * the supplied Composer when invoked. The Integer argument is only type-checked.
 */
package com.bradara.feature.common.components.paneka.toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class GlobalToolbarListLambda implements Function2 {
    public final Modifier modifier;
    public final ComposableLambdaImpl header;
    public final List items;
    public final long color;
    public final boolean scrollable;
    public final Function4 contentColor;
    public final Function1 onClick;

    public GlobalToolbarListLambda(Modifier modifier, ComposableLambdaImpl composableLambdaImpl, List list, long j, boolean z, Function4 function4, Function1 function1, int i) {
        this.modifier = modifier;
        this.header = composableLambdaImpl;
        this.items = list;
        this.color = j;
        this.scrollable = z;
        this.contentColor = function4;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The constant 49, after normalization, is passed as the flags whatever Integer is
        // supplied.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(49);
        GlobalToolbarKt.ToolbarWithContent(this.modifier, this.header, this.items, this.color, this.scrollable, this.contentColor, this.onClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
