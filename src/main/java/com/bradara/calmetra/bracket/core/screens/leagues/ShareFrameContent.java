/*
 * Wraps a composable call that takes a Modifier and a boolean as a Function2 of Composer and int,
 * the shape Compose uses for content lambdas. variant picks the bracket or predictor
 * updateCopyStatus, or the loading screen. The stored changed and defaults values are passed along
 * with the Composer and int that invoke receives.
 */
package com.bradara.calmetra.bracket.core.screens.leagues;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bradara.calmetra.quizcore.core.ui.screens.LoadingScreenKt;

import kotlin.jvm.functions.Function2;

public final class ShareFrameContent implements Function2 {
    // Selects the bracket (0), predictor (1) or loading screen (other) composable.
    public final int variant;
    /**
     * Boolean forwarded as the second argument to every target.
     */
    public final boolean defaultColor;
    /**
     * Modifier forwarded as the first argument to every target.
     */
    public final Modifier defaultVectors;
    public final int changed;
    public final int defaults;

    public ShareFrameContent(int changed, int defaults, int variant, Modifier modifier, boolean flag) {
        this.variant = variant;
        defaultColor = flag;
        defaultVectors = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    // The second argument is unboxed, so it must be a non-null Integer.
                    int intValue = (Integer) o1;
                    return ShareKt.updateCopyStatus(defaultVectors, defaultColor, changed, defaults, composer,
                            intValue);
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return com.bradara.calmetra.predictor.core.screens.leagues.ShareKt.updateCopyStatus(defaultVectors,
                            defaultColor, changed, defaults, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return LoadingScreenKt.loadingScreen(defaultVectors, defaultColor, changed, defaults, composer,
                            intValue);
                }
        }
    }

    /**
     * Loading-screen constructor: variant 2 has no case of its own and falls to default.
     */
    public ShareFrameContent(Modifier modifier, boolean flag, int changed, int defaults) {
        variant = 2;
        this.defaultVectors = modifier;
        this.defaultColor = flag;
        this.changed = changed;
        this.defaults = defaults;
    }
}
