/*
 * Adapts a tap handler to a one-argument Kotlin function: invoke casts its argument to a Compose
 * Offset and returns whatever OnBoardingOverlayKt$OnBoardingOverlay$4$1.onTap returns for it.
 */
package com.bradara.calmetra.bracket.core.screens.overlays;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class OffsetFunctionAdapter implements Function1 {
    public OffsetFunctionAdapter() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return OnBoardingOverlayKt$OnBoardingOverlay$4$1.onTap((Offset) obj);
    }
}
