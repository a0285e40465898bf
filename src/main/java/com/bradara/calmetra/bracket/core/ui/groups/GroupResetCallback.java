/*
 * No-argument callback that launches drag-end handling for kind 0 and drag-cancel handling for any
 * other kind. Both use the same captured coroutine scope and drag action.
 */
package com.bradara.calmetra.bracket.core.ui.groups;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class GroupResetCallback implements Function0 {
    // Selects which callback body this instance runs.
    public final int kind;

    public final CoroutineScope $scope;

    public final Function1 $onDragAction;

    public GroupResetCallback(CoroutineScope $scope, Function1 $onDragAction, int kind) {
        this.kind = kind;
        this.$scope = $scope;
        this.$onDragAction = $onDragAction;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return GroupKt$Group$5$2$1$1.invoke$launchDragEnd(this.$scope,
                        this.$onDragAction);
            default:
                return GroupKt$Group$5$2$1$1.invoke$launchDragCancel(this.$scope,
                        this.$onDragAction);
        }
    }
}
