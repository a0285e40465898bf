/*
 * One Function2 class serves two composables, chosen by kind. The PagerState constructor sets kind
 * 0 and replays PkHeroKt.HeroCarousel. The ToolbarAction constructor sets kind 1 and replays
 * GlobalToolbarKt.ToolbarIconAction. Both store into the same Object and Function fields, so
 * invoke casts each field back to the type its kind put there. In both paths the Integer argument
 * is only type-checked, and the stored changed value, with bit 0 forced, is normalized and passed
 * on.
 */
package com.bradara.feature.common.components.paneka.hero;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbarKt;
import com.bradara.feature.common.components.paneka.toolbar.IconContrastType;
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PkHeroPagerLambda implements Function2 {
    // 0 invokes the hero carousel, 1 invokes the toolbar icon action
    public final int kind;
    public final Object pagerState;
    public final Object items;
    public final long color;
    public final Function header;
    public final Object footer;
    public final int changed;
    public final Modifier modifier;

    /**
     * The toolbar-icon constructor stores the ToolbarAction in pagerState, the IconContrastType in
     * items, the click handler in header, and the accessibility data in footer.
     */
    public PkHeroPagerLambda(Modifier modifier, ToolbarAction toolbarAction, long j, IconContrastType iconContrastType, Function1 header, ToolbarAction.Icon.AccessabilityData accessabilityData, int i) {
        this.kind = 1;
        this.modifier = modifier;
        this.pagerState = toolbarAction;
        this.color = j;
        this.items = iconContrastType;
        this.header = header;
        this.footer = accessabilityData;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the toolbar path.
        if (this.kind != 0) {
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            GlobalToolbarKt.ToolbarIconAction(this.modifier, (ToolbarAction) this.pagerState, this.color, (IconContrastType) this.items, (Function1) this.header, (ToolbarAction.Icon.AccessabilityData) this.footer, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
        }
        Modifier modifier = this.modifier;
        PagerState pagerState = (PagerState) this.pagerState;
        List list = (List) this.items;
        // In this path, header and footer must hold ComposableLambdaImpl values, because they are
        // cast back to that type here. Only the carousel constructor stores that type.
        ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.header;
        ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) this.footer;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        PkHeroKt.HeroCarousel(modifier, pagerState, list, this.color, composableLambdaImpl, composableLambdaImpl2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The carousel constructor stores each value in the field of the same name.
     */
    public PkHeroPagerLambda(Modifier modifier, PagerState pagerState, List list, long j, ComposableLambdaImpl header, ComposableLambdaImpl footer, int i) {
        this.kind = 0;
        this.modifier = modifier;
        this.pagerState = pagerState;
        this.items = list;
        this.color = j;
        this.header = header;
        this.footer = footer;
        this.changed = i;
    }
}
