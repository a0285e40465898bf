/*
 * A zero-argument callback that builds a GoalInAppNotificationComponent action bound to the
 * captured visibility state. It hands that action, together with the captured scope, to
 * BuildersKt.c, and returns Unit once that call returns.
 */
package com.bradara.feature.common.components.notification.match;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class GoalInAppNotificationLambda implements Function0 {
    public final CoroutineScope scope;
    public final MutableState visibleState;

    public GoalInAppNotificationLambda(CoroutineScope coroutineScope, MutableState mutableState) {
        this.scope = coroutineScope;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        // A new action object is created on every invocation, with null as its second constructor
        // argument.
        GoalInAppNotificationComponentKt$GoalInAppNotificationComponent$1$1$1 action = new GoalInAppNotificationComponentKt$GoalInAppNotificationComponent$1$1$1(this.visibleState, null);
        BuildersKt.c(this.scope, null, null, action, 3);
        return Unit.INSTANCE;
    }
}
