/*
 * Function0 that reuses three untyped slots for either a volume update or a sheet action, with
 * kind deciding how owner, state and target are cast. For kinds 0 and 1 the owner is a
 * ControlsActions and the other two hold volume states; for any other kind they are a coroutine
 * scope, a sheet state and a callback.
 */
package com.bradara.feature.podcast.presentation;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ControlsCallbackLambda implements Function0 {

    public final int kind;
    public final Object owner;
    public final Object state;
    public final Object target;

    /**
     * The caller must pass objects whose types match the kind, or invoke throws
     * ClassCastException.
     */
    public ControlsCallbackLambda(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.owner = obj;
        this.state = obj2;
        this.target = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ControlsActions actions = (ControlsActions) this.owner;
                MutableState currentVolume = (MutableState) this.state;
                MutableState<Float> previousVolume = (MutableState) this.target;
                // The previous volume is written before the callback runs, so at that moment both
                // states already hold the same value.
                previousVolume.setValue(((Number) currentVolume.getValue()).floatValue());
                actions.getCallbacks().onVolumeChanged(((Number) currentVolume.getValue()).floatValue());
                return Unit.INSTANCE;
            case 1:
                ControlsActions actions2 = (ControlsActions) this.owner;
                MutableState currentVolume2 = (MutableState) this.state;
                MutableState<Float> previousVolume2 = (MutableState) this.target;
                previousVolume2.setValue(((Number) currentVolume2.getValue()).floatValue());
                // Same steps as kind 0, but the value is reported through onVolumeSet instead of
                // onVolumeChanged.
                actions2.getCallbacks().onVolumeSet(((Number) currentVolume2.getValue()).floatValue());
                return Unit.INSTANCE;
            default:
                CoroutineScope scope = (CoroutineScope) this.owner;
                SheetState sheetState = (SheetState) this.state;
                Function0 callback = (Function0) this.target;
                // The sheet state and callback go into a new instance of the screen's nested block
                // class, which is passed together with the scope to BuildersKt.c.
                BuildersKt.c(scope, null, null, new AudioPlayerScreenKt$AudioPlayerScreen$2$2$1$1$1$1(sheetState, callback, null), 3);
                return Unit.INSTANCE;
        }
    }
}
