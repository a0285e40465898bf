/*
 * Captures the twenty-three arguments of ScrollableEventCompanionAppBar, from the collapsing
 * toolbar scope and scaffold state through city data, sheet state, flags, callbacks and text, and
 * replays them on invoke with the supplied Composer. The second invoke argument is not read. The
 * only flag input is the stored changed value with bit 0 set, passed through updateChangedFlags.
 * Every field is final, so each invoke repeats the same call with the same objects.
 */
package com.bradara.feature.eventcompanion.ui.components;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity;
import com.bradara.feature.core.hilt.CoreUiResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import me.onebone.toolbar.CollapsingToolbarScaffoldState;
import me.onebone.toolbar.CollapsingToolbarScope;

public final class ScrollableAppBarContent implements Function2 {
    public final CollapsingToolbarScope toolbarScope;
    public final CollapsingToolbarScaffoldState scaffoldState;
    public final CoreUiResources uiResources;
    public final String cityName;
    public final String cityCode;
    public final EventCompanionCity city;
    public final ModalBottomSheetState sheetState;
    /**
     * The five booleans, like the four label strings below, reach the callee only by position.
     * Because neighbours share a type, swapping two of them in the constructor or in the call
     * keeps the types matching but feeds the wrong value.
     */
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final boolean flag5;
    public final Function0 onBack;
    public final Function0 onShare;
    public final Function2 sheetContent;
    public final Function1 onSelect;
    public final Function0 onRetry;
    public final String headerTitle;
    public final String headerSubtitle;
    public final String label1;
    public final String label2;
    public final String label3;
    public final String label4;
    public final int changed;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;

        // Example: a stored changed of 0 becomes 1 before updateChangedFlags.
        int _changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        // Arguments are passed in constructor order; this list and the constructor must stay in
        // step with the callee's parameter order.
        ScrollableEventCompanionAppBarKt.ScrollableEventCompanionAppBar(toolbarScope, scaffoldState, uiResources, cityName, cityCode, city, sheetState, flag1, flag2, flag3, flag4, flag5, onBack, onShare,
                sheetContent, onSelect, onRetry, headerTitle, headerSubtitle, label1, label2, label3, label4, composer, _changed1);

        return Unit.INSTANCE;
    }

    /**
     * Takes every value positionally; the trailing int becomes changed.
     */
    public ScrollableAppBarContent(CollapsingToolbarScope toolbarScope, CollapsingToolbarScaffoldState scaffoldState, CoreUiResources uiResources, String cityName, String cityCode, EventCompanionCity city,
                                   ModalBottomSheetState sheetState, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5, Function0 onBack,
                                   Function0 onShare, Function2 sheetContent, Function1 onSelect, Function0 onRetry, String headerTitle,
                                   String headerSubtitle, String label1, String label2, String label3, String label4, int i) {
        this.toolbarScope = toolbarScope;
        this.scaffoldState = scaffoldState;
        this.uiResources = uiResources;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.city = city;
        this.sheetState = sheetState;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.flag5 = flag5;
        this.onBack = onBack;
        this.onShare = onShare;
        this.sheetContent = sheetContent;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.changed = i;
    }
}
