/*
 * Defers one of three large composables, a screen container, a bracket view or a global header,
 * until Compose supplies a Composer and an Integer. Each constructor fixes its own kind and stores
 * its arguments in shared fields whose names fit only the kind 0 screen-container case. invoke
 * casts each field back to the type that kind's constructor stored. Kinds 0 and 1 return what
 * ScreenContainerKt.invokeScreenContainer or BracketKt.renderBracket returns, while kind 2 calls
 * GlobalHeaderKt.GlobalHeader directly and returns Unit.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

import com.bradara.feature.common.components.header.GlobalHeaderKt;
import com.bradara.calmetra.bracket.core.ui.bracket.BracketKt;
import com.bradara.calmetra.bracket.core.util.Screen;
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ScreenContentAdapter implements Function2 {
    /**
     * Object-typed slots are reused across kinds: for kind 1, modifier, viewModel, title and
     * onBack each hold a List, and for kind 2, viewModel holds an Integer and screen holds a
     * Brush. Changing one constructor's assignment requires matching the cast in that kind's
     * invoke branch.
     */
    public final Object modifier;
    public final int kind;
    public final Object viewModel;
    public final Object screen;
    public final Object title;
    public final Object onBack;
    public final Object content;
    public final Function action;
    public final boolean visible;
    public final Object extra;
    public final Function block;
    public final int changedSecond;
    public final int changedThird;
    public final int changed;
    public final boolean expanded;

    /**
     * Kind 2 constructor: content takes the List, and action, block and extra take the Function1,
     * Function4 and Function3 later passed to GlobalHeader.
     */
    public ScreenContentAdapter(Modifier modifier, String str, Integer num, Brush brush, boolean z, boolean z2, List list, Function0 function0, Function4 function4, Function1 function1, Function3 function3, int i, int i2, int i3) {
        this.kind = 2;
        this.modifier = modifier;
        this.title = str;
        this.viewModel = num;
        this.screen = brush;
        this.visible = z;
        this.expanded = z2;
        this.content = list;
        this.onBack = function0;
        this.block = function4;
        this.action = function1;
        this.extra = function3;
        this.changedSecond = i;
        this.changedThird = i2;
        this.changed = i3;
    }

    public ScreenContentAdapter(Modifier modifier, MainViewModel mainViewModel, Screen screen, boolean z, String str, Function0 function0, Function2 function2, Function2 function22, boolean z2, Pair[] pairArr, Function4 function4, int i, int i2, int i3) {
        this.kind = 0;
        this.modifier = modifier;
        this.viewModel = mainViewModel;
        this.screen = screen;
        this.visible = z;
        this.title = str;
        this.onBack = function0;
        this.content = function2;
        this.action = function22;
        this.expanded = z2;
        this.extra = pairArr;
        this.block = function4;
        this.changedSecond = i;
        this.changedThird = i2;
        this.changed = i3;
    }

    /**
     * Kind 1 constructor: the four Lists go to modifier, viewModel, title and onBack in that order
     * and reach renderBracket in the same order, with the ScrollState kept in extra.
     */
    public ScreenContentAdapter(List list, List list2, List list3, List list4, boolean z, Screen screen, boolean z2, Function1 function1, ScrollState scrollState, Function1 function12, Function2 function2, int i, int i2, int i3) {
        this.kind = 1;
        this.modifier = list;
        this.viewModel = list2;
        this.title = list3;
        this.onBack = list4;
        this.visible = z;
        this.screen = screen;
        this.expanded = z2;
        this.action = function1;
        this.extra = scrollState;
        this.block = function12;
        this.content = function2;
        this.changedSecond = i;
        this.changedThird = i2;
        this.changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unboxed once for all branches; the kind 2 branch passes its own recomputed flags
        // instead.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return ScreenContainerKt.invokeScreenContainer((Modifier) this.modifier, (MainViewModel) this.viewModel, (Screen) this.screen, this.visible, (String) this.title, (Function0) this.onBack, (Function2) this.content, (Function2) this.action, this.expanded, (Pair[]) this.extra, (Function4) this.block, this.changedSecond, this.changedThird, this.changed, (Composer) obj, intValue);
            case 1:
                return BracketKt.renderBracket((List) this.modifier, (List) this.viewModel, (List) this.title, (List) this.onBack, this.visible, (Screen) this.screen, this.expanded, (Function1) this.action, (ScrollState) this.extra, (Function1) this.block, (Function2) this.content, this.changedSecond, this.changedThird, this.changed, (Composer) obj, intValue);
            default:
                Modifier modifier = (Modifier) this.modifier;
                String str = (String) this.title;
                Integer num = (Integer) this.viewModel;
                Brush brush = (Brush) this.screen;
                boolean z = this.visible;
                boolean z2 = this.expanded;
                List list = (List) this.content;
                Function0 function0 = (Function0) this.onBack;
                Function4 function4 = (Function4) this.block;
                Function1 function1 = (Function1) this.action;
                Function3 function3 = (Function3) this.extra;
                // Bit 0 is ORed into changedSecond before RecomposeScopeImplKt.updateChangedFlags,
                // so for example 6 enters as 7, whereas changedThird is updated without that bit
                // and changed is passed through untouched.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedSecond | 1);
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedThird);
                // Argument order differs from the field layout: the title precedes the Integer,
                // and the Composer is inserted before the three flag ints.
                GlobalHeaderKt.GlobalHeader(modifier, str, num, brush, z, z2, list, function0, function4, function1, function3, (Composer) obj, changedFlags, changedFlags1, this.changed);
                return Unit.INSTANCE;
        }
    }
}
