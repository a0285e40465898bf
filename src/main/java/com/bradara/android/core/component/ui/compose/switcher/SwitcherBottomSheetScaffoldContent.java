/*
 * Captures the arguments of one SwitcherBottomSheetScaffold call so the call can be replayed later
 * as a two-argument function. invoke takes a Composer as its first argument and ignores the
 * second. It then passes every stored field back to SwitcherBottomSheetScaffold unchanged, apart
 * from the changed flags.
 */
package com.bradara.android.core.component.ui.compose.switcher;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitcherBottomSheetScaffoldContent implements Function2 {
    public final ModalBottomSheetState $sheetState;
    public final long $containerColor;
    public final float $spacing;
    public final long $contentColor;
    public final ComposableLambdaImpl $topContent;
    public final ComposableLambdaImpl $bottomContent;
    public final int $$changed;
    public final int $$default;

    public SwitcherBottomSheetScaffoldContent(ModalBottomSheetState modalBottomSheetState, long j10, float f10, long j11, ComposableLambdaImpl composableLambdaImpl, ComposableLambdaImpl composableLambdaImpl2, int i10, int i11) {
        this.$sheetState = modalBottomSheetState;
        this.$containerColor = j10;
        this.$spacing = f10;
        this.$contentColor = j11;
        this.$topContent = composableLambdaImpl;
        this.$bottomContent = composableLambdaImpl2;
        this.$$changed = i10;
        this.$$default = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The captured changed mask gets its lowest bit set and goes through Compose's
        // updateChangedFlags before use, while $$default is forwarded exactly as captured; for
        // example a captured mask of 0 reaches updateChangedFlags as 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SwitcherBottomSheetScaffoldComponentKt.SwitcherBottomSheetScaffold(this.$sheetState, this.$containerColor, this.$spacing, this.$contentColor, this.$topContent, this.$bottomContent, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
