/*
 * Captures the arguments of a local-providers call so the call can be replayed when a Composer
 * call arrives. invoke unboxes the changed flags and passes theme config, bundle, flag, content
 * function, the two stored integers, the Composer and the flags to the bracket providers for
 * variant 0 or the predictor providers otherwise. It returns the callee's result.
 */
package com.bradara.calmetra.bracket.core;

import android.os.Bundle;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Composable lambda for the bracket (variant 0) or predictor local providers. */
public final class ThemedContentLambda implements Function2 {

    public final ThemeConfig themeConfig;

    public final Bundle bundle;

    public final boolean flag;

    public final Function3 content;

    /**
     * Forwarded before defaults; the two stored integers reach the callee in constructor order, so
     * swapping them at construction swaps them at the callee.
     */
    public final int flags;

    public final int defaults;
    public final int variant;

    /**
     * The variant is the last argument and is not range-checked, so any nonzero value selects the
     * predictor providers.
     */
    public ThemedContentLambda(ThemeConfig themeConfig, Bundle bundle, boolean flag, Function3 function3, int flags, int defaults, int variant) {
        this.variant = variant;
        this.themeConfig = themeConfig;
        this.bundle = bundle;
        this.flag = flag;
        this.content = function3;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // Unlike the stored flags and defaults, this value is supplied fresh on each invoke.
        int intValue = (Integer) changedArg;
        switch (variant) {
            case 0:
                return LocalProvidersKt.invokeLocalProviders(this.themeConfig, this.bundle, this.flag, this.content, this.flags, this.defaults, composer, intValue);
            default:
                return com.bradara.calmetra.predictor.core.LocalProvidersKt.recomposeLocalProviders(this.themeConfig, this.bundle, this.flag, this.content, this.flags, this.defaults, composer, intValue);
        }
    }
}
