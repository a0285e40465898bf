/*
 * Adapts a two-argument function call into one of two composables, chosen by which constructor
 * built the object. The list constructor fixes kind 0 and renders through SecondaryPredictableKt.
 * The Function2 constructor fixes kind 1 and renders through the BoosterEntry function of the ui
 * package. Both forward the captured flags, label, action and two flag ints, then the Composer and
 * integer given to invoke().
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match.advanced;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SecondaryPredictableComposable implements Function2 {
    // Selects which body invoke() runs
    public final int kind;
    // A List for kind 0, a Function2 otherwise
    public final Object content;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String label;
    public final boolean thirdFlag;
    public final Function0 action;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Sets kind 0, so the List cast in invoke() always matches what was stored in content.
     */
    public SecondaryPredictableComposable(List list, boolean firstFlag, boolean secondFlag, String label, boolean thirdFlag, Function0 action, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.content = list;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.label = label;
        this.thirdFlag = thirdFlag;
        this.action = action;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.kind) {
            case 0: {
                List list = (List) this.content;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                // Here the list goes first and the label fourth, matching this constructor's
                // parameter order.
                return SecondaryPredictableKt.SecondaryPredictableInvoke(list, this.firstFlag, this.secondFlag, this.label, this.thirdFlag, this.action, this.changedFlags, this.defaultFlags, composer, intValue);
            }
            default: {
                Function2 function = (Function2) this.content;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                // BoosterEntry takes the label first and the stored Function2 after the action,
                // unlike the kind 0 call, where the list leads.
                return com.bradara.calmetra.predictor.core.ui.BoosterKt.BoosterEntry(this.label, this.firstFlag, this.secondFlag, this.thirdFlag, this.action, function, this.changedFlags, this.defaultFlags, composer, intValue);
            }
        }
    }

    /**
     * Sets kind 1, the only value other than 0 that the class can hold, so the default branch
     * always finds a Function2 in content.
     */
    public SecondaryPredictableComposable(String label, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function0 action, Function2 function, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.label = label;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.action = action;
        this.content = function;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
