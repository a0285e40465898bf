/*
 * Defers one of two click reactions until invoke. Kind 0 hands a coroutine scope and a new
 * ScrollableEventCompanionAppBarKt$EventCompanionCityHeaderComponent$1$1$1$1 built from the sheet
 * state to BuildersKt.c. Any other kind calls a one-argument callback with a string. Both paths
 * return Unit.
 */
package com.bradara.feature.eventcompanion.ui.components;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollableAppBarAction implements Function0 {
    // 0 launches the bottom sheet coroutine, otherwise the callback is invoked with the argument.
    public final int kind;

    public final Object target;
    public final Object argument;

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> {
                CoroutineScope coroutineScope = (CoroutineScope) this.target;
                ModalBottomSheetState modalBottomSheetState = (ModalBottomSheetState) this.argument;
                // Reading the static field makes sure the file class is initialised.
                float unused = ScrollableEventCompanionAppBarKt.appBarHeight;

                BuildersKt.c(coroutineScope, null, null, new ScrollableEventCompanionAppBarKt$EventCompanionCityHeaderComponent$1$1$1$1(modalBottomSheetState, null), 3);

                yield Unit.INSTANCE;
            }
            default -> {
                Function1 onClick = (Function1) this.target;
                // A null argument passes this cast and reaches the callback unchanged.
                String matchId = (String) this.argument;

                float unused = ScrollableEventCompanionAppBarKt.appBarHeight;

                onClick.invoke(matchId);
                yield Unit.INSTANCE;
            }
        };
    }

    /**
     * Any kind other than 0 selects the callback branch. target and argument are not checked here,
     * so a mismatched pair fails only when invoke casts them.
     */
    public ScrollableAppBarAction(int i, Object target, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }
}
