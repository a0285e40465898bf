/*
 * Defers a pager page change to a click. invoke hands the stored coroutine scope and a new
 * EcSettingsTabsKt$EcSettingsTabs$1$2$1$1$1$1, built from the pager state and the target page, to
 * BuildersKt.c, then returns Unit.
 */
package com.bradara.feature.eventcompanion.ui.components.settings;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class EcSettingsTabScrollAction implements Function0 {
    public final CoroutineScope scope;
    public final PagerState pagerState;
    public final int page;

    public EcSettingsTabScrollAction(CoroutineScope coroutineScope, PagerState pagerState, int i) {
        this.scope = coroutineScope;
        this.pagerState = pagerState;
        this.page = i;
    }

    @Override
    public final Object invoke() {
        BuildersKt.c(this.scope, null, null, new EcSettingsTabsKt$EcSettingsTabs$1$2$1$1$1$1(this.pagerState, this.page, null), 3);
        return Unit.INSTANCE;
    }
}
