/*
 * Forwards a Composer call to one of two provider functions, passing along a captured content
 * function and a MutableState. Variant 0 goes to the bracket invokeSponsorPicker, and every other
 * value goes to the predictor themeSettingsContent. The incoming changed flags pass through
 * unchanged, and the callee's result is returned.
 */
package com.bradara.calmetra.bracket.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Composable lambda shared by the bracket and predictor local providers. */
public final class ContentWrapperLambda implements Function2 {

    public final Function3 content;

    /**
     * The same state instance is handed to the callee on every invoke.
     */
    public final MutableState state;
    public final int variant;

    public ContentWrapperLambda(Function3 function3, MutableState mutableState, int variant) {
        this.variant = variant;
        this.content = function3;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        switch (variant) {
            case 0:
                // Content and state are passed in the order they were captured, followed by the
                // composer and flags.
                return LocalProvidersKt.invokeSponsorPicker(this.content, this.state, composer, intValue);
            default:
                return com.bradara.calmetra.predictor.core.LocalProvidersKt.themeSettingsContent(this.content, this.state, composer, intValue);
        }
    }
}
