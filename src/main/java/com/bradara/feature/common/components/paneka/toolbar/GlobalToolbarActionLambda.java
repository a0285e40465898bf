/*
 * A composable body that, when invoked with a Composer and a flags Integer, renders
 * GlobalToolbarKt.ToolbarActionItem for the captured ToolbarAction. The captured Function4 content
 * is wrapped in a ToolbarActionLambda with argument 1 to form the icon slot. The contrast type and
 * click handler are passed through from the constructor. The flags are checked before anything is
 * drawn, and a null action takes a branch that draws nothing.
 */
package com.bradara.feature.common.components.paneka.toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class GlobalToolbarActionLambda implements Function2 {
    public final long color;
    public final IconContrastType contrastType;
    public final Function1 onClick;
    public final ToolbarAction action;
    public final Function4 content;

    public GlobalToolbarActionLambda(ToolbarAction toolbarAction, long j, IconContrastType iconContrastType, Function1 function1, Function4 function4) {
        this.action = toolbarAction;
        this.color = j;
        this.contrastType = iconContrastType;
        this.onClick = function1;
        this.content = function4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The first argument is bit 0 of the flags, and the second is false only when the low two
        // bits equal 2. For example, flags 6 give (0, false) and flags 3 give (1, true).
        if (composer.A(intValue & 1, (intValue & 3) != 2)) {
            ToolbarAction toolbarAction = this.action;
            if (toolbarAction == null) {
                // For a null action, only this key is passed and nothing is drawn. Both branches
                // then reach the same composer.n call.
                composer.q(-922338039);
            } else {
                composer.q(-922338038);
                // The icon slot is built from the captured content through ComposableLambdaKt.c,
                // with a constant key and the current composer.
                ComposableLambdaImpl iconContent = ComposableLambdaKt.c(2146207252, composer, new ToolbarActionLambda(1, this.content));
                GlobalToolbarKt.ToolbarActionItem(toolbarAction, this.color, this.contrastType, iconContent, this.onClick, composer, 3072);
            }
            composer.n();
        } else {
            composer.l();
        }
        return Unit.INSTANCE;
    }
}
