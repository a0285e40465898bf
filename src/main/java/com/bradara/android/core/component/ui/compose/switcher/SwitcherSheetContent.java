/*
 * Stores the arguments of one of three composable calls (a bottom sheet content, a set of video
 * navigation buttons or a draw detail toolbar) and replays it when invoked with a Composer. Each
 * constructor fixes variant and fills four booleans, one typed primary argument and further
 * arguments held as Object or Function. invoke switches on variant and casts these back to the
 * target's parameter types. All three branches pass the same changed value derived from the
 * constant 1, and none reads the second invoke argument.
 */
package com.bradara.android.core.component.ui.compose.switcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.videoplayer.VideoFormat;
import com.bradara.android.videoplayer.ui.compose.VideoPlayerComponentKt;
import com.bradara.feature.draw.DrawDetailScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitcherSheetContent implements Function2 {
    public final int variant;
    public final Object primaryArg;
    /**
     * In every constructor the first three booleans fill showHandle, dismissible and loading and
     * the last fills fullScreen, so these names describe only a slot; each target receives them by
     * position.
     */
    public final boolean showHandle;
    public final boolean dismissible;
    public final boolean loading;
    public final boolean fullScreen;
    public final Object secondaryArg;
    public final Object tertiaryArg;
    public final Function callback;

    /**
     * Sheet content variant: the SwitcherItem goes to primaryArg, the list to secondaryArg, the
     * String to tertiaryArg and the Function1 to callback, matching the casts in case 0.
     */
    public SwitcherSheetContent(boolean z10, boolean z11, boolean z12, SwitcherItem switcherItem, List list, String str, boolean z13, Function1 function1, int i10) {
        this.variant = 0;
        this.showHandle = z10;
        this.dismissible = z11;
        this.loading = z12;
        this.primaryArg = switcherItem;
        this.secondaryArg = list;
        this.tertiaryArg = str;
        this.fullScreen = z13;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object c10, Object num) {
        Composer composer = (Composer) c10;
        // Computed once before the switch from the constant 1 rather than from stored flags, so
        // every variant receives the same changed value.
        int i10 = RecomposeScopeImplKt.updateChangedFlags(1);
        switch (this.variant) {
            case 0:
                SwitcherBottomSheetScaffoldComponentKt.SwitcherBottomSheetContent(
                        this.showHandle, this.dismissible, this.loading, (SwitcherItem) this.primaryArg, (List) this.secondaryArg,
                        (String) this.tertiaryArg, this.fullScreen, (Function1) this.callback, composer, i10);
                break;
            case 1:
                // Video variant: primaryArg is cast to VideoFormat, and the three Function0 values
                // come from secondaryArg, tertiaryArg and callback in that order.
                VideoPlayerComponentKt.NavigationButtons(this.showHandle, this.dismissible, this.loading, (VideoFormat) this.primaryArg, this.fullScreen,
                        (Function0) this.secondaryArg, (Function0) this.tertiaryArg, (Function0) this.callback, composer, i10);
                break;
            default:
                // Any variant other than 0 and 1 lands here, so primaryArg must then hold a
                // Modifier, which only the third constructor stores.
                DrawDetailScreenKt.Toolbar((Modifier) this.primaryArg, this.showHandle, this.dismissible, this.loading, this.fullScreen,
                        (Function0) this.secondaryArg, (Function0) this.tertiaryArg, (Function0) this.callback, composer, i10);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills the same slots as the draw toolbar constructor, except that primaryArg holds a
     * VideoFormat instead of a Modifier.
     */
    public SwitcherSheetContent(
            boolean z10, boolean z11, boolean z12, VideoFormat videoFormat, boolean z13, Function0 function0, Function0 function02,
            Function0 function03, int i10) {
        this.variant = 1;
        this.showHandle = z10;
        this.dismissible = z11;
        this.loading = z12;
        this.primaryArg = videoFormat;
        this.fullScreen = z13;
        this.secondaryArg = function0;
        this.tertiaryArg = function02;
        this.callback = function03;
    }

    /**
     * Draw toolbar variant: the Modifier is stored first and the default branch also passes it
     * first, ahead of the four booleans and the three Function0 values.
     */
    public SwitcherSheetContent(
            Modifier modifier,
            boolean z10, boolean z11, boolean z12, boolean z13,
            Function0 function0,
            Function0 function02,
            Function0 function03, int i10) {
        this.variant = 2;
        this.primaryArg = modifier;
        this.showHandle = z10;
        this.dismissible = z11;
        this.loading = z12;
        this.fullScreen = z13;
        this.secondaryArg = function0;
        this.tertiaryArg = function02;
        this.callback = function03;
    }
}
