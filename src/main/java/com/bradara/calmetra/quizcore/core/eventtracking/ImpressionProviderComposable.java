/*
 * Adapts a composable recomposition call to a two-argument function. The Composer and Integer
 * passed in are forwarded, with the seven values captured at construction, to an
 * impressionProviderRecompose function: either the one in this package or the one of the same name
 * in another package. The captured changed and defaultFlags values are passed exactly as stored
 * and never vary between calls, while the second argument supplies a fresh integer for each call.
 */
package com.bradara.calmetra.quizcore.core.eventtracking;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposition callback shared by the quiz core and the UCL fantasy impression providers. */
public final class ImpressionProviderComposable implements Function2 {
    // 0 dispatches to the quiz core provider, any other value to the UCL fantasy one
    public final int variant;
    /**
     * Passed through unchanged as the first argument of the recompose function in both variants.
     */
    public final Function0 itemsProvider;
    public final Modifier modifier;
    public final Orientation orientation;
    public final boolean enabled;
    public final Function2 content;
    public final int changed;
    public final int defaultFlags;

    public ImpressionProviderComposable(Function0 itemsProvider, Modifier modifier, Orientation orientation,
            boolean enabled, Function2 content, int changed, int defaultFlags, int variant) {
        this.variant = variant;
        this.itemsProvider = itemsProvider;
        this.modifier = modifier;
        this.orientation = orientation;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    // The second argument must be a non-null Integer, because it is unboxed here:
                    // null throws NullPointerException and any other type throws
                    // ClassCastException.
                    int intValue = (Integer) o1;
                    return ImpressionProviderKt.impressionProviderRecompose(itemsProvider, modifier, orientation,
                            enabled, content, changed, defaultFlags, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return com.bradara.calmetra.uclfantasy.framework.ui.common.impression.ImpressionProviderKt
                            .impressionProviderRecompose(itemsProvider, modifier, orientation, enabled, content,
                                    changed, defaultFlags, composer, intValue);
                }
        }
    }
}
