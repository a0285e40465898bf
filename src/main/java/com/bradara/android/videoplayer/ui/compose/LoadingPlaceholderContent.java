/*
 * Re-issues one of two shimmering loading composables with the captured modifier and gradient when
 * Compose invokes it. Variant 0 draws the seek-bar shimmer, and any other variant draws the
 * play-control icon placeholder.
 */
package com.bradara.android.videoplayer.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.LinearGradient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingPlaceholderContent implements Function2 {
    public final int variant;
    public final Modifier $modifier;
    public final LinearGradient $gradient;

    public LoadingPlaceholderContent(Modifier modifier, LinearGradient linearGradient, int defaults, int variant) {
        this.variant = variant;
        this.$modifier = modifier;
        this.$gradient = linearGradient;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.variant;
        Modifier modifier = this.$modifier;
        LinearGradient linearGradient = this.$gradient;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (i) {
            case 0:
                // Both branches pass RecomposeScopeImplKt.a(1), built from a constant with only
                // bit 0 set. The incoming change mask is unboxed but has no effect on the flags.
                int flags = RecomposeScopeImplKt.a(1);
                SeekBarShimmeringComponentKt.SeekBarShimmering(modifier, linearGradient, composer, flags);
                break;
            default:
                int loadingFlags = RecomposeScopeImplKt.a(1);
                VideoPlayerLoadingComponentKt.PlayControlIcon(modifier, linearGradient, composer, loadingFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
