/*
 * Compose content function that draws the mini player component for one card data object, whatever
 * the kind. The constructor keeps only the data and the kind; invoke casts the Composer,
 * null-checks the Integer argument and passes a fixed mask to the component.
 */
package com.bradara.feature.podcast.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MiniPlayerDataLambda implements Function2 {

    public final IAudioStreamCardData data;
    public final int kind;

    public MiniPlayerDataLambda(IAudioStreamCardData iAudioStreamCardData, int i, int type) {
        this.kind = type;
        this.data = iAudioStreamCardData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The mask comes from the constant 9 through updateChangedFlags in both branches,
                // not from any value given at construction.
                int scopeUpdate = RecomposeScopeImplKt.updateChangedFlags(9);
                MiniPlayerComponentKt.MiniPlayerComponent(this.data, composer, scopeUpdate);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int scopeUpdate2 = RecomposeScopeImplKt.updateChangedFlags(9);
                MiniPlayerComponentKt.MiniPlayerComponent(this.data, composer2, scopeUpdate2);
                return Unit.INSTANCE;
        }
    }
}
