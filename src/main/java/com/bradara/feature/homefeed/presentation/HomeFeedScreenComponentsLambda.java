/*
 * Captures the ten arguments of one HomeFeedScreenComponentsKt.HomeFeedHeader call and replays
 * them each time it is invoked with a Composer. The constructor only copies them to fields. invoke
 * passes them back in constructor order with updateChangedFlags(7) as the flags.
 */
package com.bradara.feature.homefeed.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeFeedScreenComponentsLambda implements Function2 {
    public final Function0 $onDismiss;
    public final Function0 $onRetry;
    public final ComposableLambdaImpl $content;
    public final Modifier $modifier;
    public final String $title;
    public final boolean $isEnabled;
    public final boolean $isVisible;
    public final boolean $isLoading;
    public final float $elevation;
    public final int $maxLines;

    /**
     * The flags sent later are always the constant 7, not this changed value.
     */
    public HomeFeedScreenComponentsLambda(Modifier modifier, ComposableLambdaImpl content,
                                          boolean isEnabled, float elevation, int maxLines, boolean isVisible,
                                          String title, Function0 onDismiss, boolean isLoading,
                                          Function0 onRetry, int changed) {
        this.$modifier = modifier;
        this.$content = content;
        this.$isEnabled = isEnabled;
        this.$elevation = elevation;
        this.$maxLines = maxLines;
        this.$isVisible = isVisible;
        this.$title = title;
        this.$onDismiss = onDismiss;
        this.$isLoading = isLoading;
        this.$onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        HomeFeedScreenComponentsKt.HomeFeedHeader(this.$modifier, this.$content, this.$isEnabled,
                this.$elevation, this.$maxLines, this.$isVisible, this.$title, this.$onDismiss,
                this.$isLoading, this.$onRetry, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
