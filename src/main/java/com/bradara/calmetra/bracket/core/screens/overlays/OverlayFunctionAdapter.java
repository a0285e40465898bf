/*
 * Packs two three-argument callbacks into one Function3 class, picked by the kind fixed at
 * construction: kind 0 forwards a Function1, a Composer and an unboxed Integer to
 * ComposableSingletons$OnBoardingSwipingKt.content, and every other kind forwards a Path, a Size
 * and a LayoutDirection to OnBoardingOverlayKt.buildTrianglePath.
 */
package com.bradara.calmetra.bracket.core.screens.overlays;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class OverlayFunctionAdapter implements Function3 {
    public final int kind;

    public OverlayFunctionAdapter(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return ComposableSingletons$OnBoardingSwipingKt.content((Function1) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return OnBoardingOverlayKt.buildTrianglePath((Path) obj, (Size) obj2, (LayoutDirection) obj3);
        }
    }
}
