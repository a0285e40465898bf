/*
 * Adapts one of three icon composables to Function2. invoke casts its arguments to a Composer and
 * Integer flags, then dispatches on kind to AnimatedNavButton, backNavigationIcon or
 * trailingIconButton, each given the same MutableState and Function0.
 */
package com.bradara.feature.eidos.gallery.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.calmetra.quizcore.core.ui.common.ScreenWithTopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GalleryDetailLambda implements Function2 {
    // 0 = animated nav button, 1 = back navigation icon, otherwise trailing icon button
    public final int kind;

    public final MutableState state;

    public final Function0 originalLambda;

    /**
     * Always builds the kind 0 form, which renders AnimatedNavButton.
     */
    public GalleryDetailLambda(final int defaults, final MutableState state, final Function0 originalLambda) {
        this.kind = 0;
        this.state = state;
        this.originalLambda = originalLambda;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer)o;
        // Unboxed only by kinds 1 and 2, so a null second argument throws there while kind 0
        // ignores it.
        final Integer flags = (Integer)o2;
        switch (kind) {
            case 0: {
                // Kind 0 passes a fixed constant instead of the caller's flags and returns Unit.
                final int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                GalleryDetailScreenKt.AnimatedNavButton(this.state, this.originalLambda, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                final int intValue = flags;
                // Kinds 1 and 2 return whatever the ScreenWithTopBarKt call returns rather than
                // Unit.
                return ScreenWithTopBarKt.backNavigationIcon(this.state, this.originalLambda, composer, intValue);
            }
            default: {
                final int intValue = flags;
                return ScreenWithTopBarKt.trailingIconButton(this.state, this.originalLambda, composer, intValue);
            }
        }
    }

    /**
     * Stores kind as given, so any value other than 0 and 1 selects the trailing icon button.
     */
    public GalleryDetailLambda(final MutableState state, final Function0 originalLambda, final int kind, final byte marker) {
        this.kind = kind;
        this.state = state;
        this.originalLambda = originalLambda;
    }
}
