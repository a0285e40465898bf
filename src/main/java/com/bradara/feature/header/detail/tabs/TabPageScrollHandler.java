/*
 * Turns a selected tab index into pager work. invoke unboxes the int and wraps it with the stored
 * PagerState in a HeaderDetailsTabRowKt$HeaderDetailsTabRow$1$1$1$1 block. It then passes that
 * block with the stored CoroutineScope to BuildersKt.c and returns Unit right after that call.
 */
package com.bradara.feature.header.detail.tabs;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class TabPageScrollHandler implements Function1 {
    public final CoroutineScope $scope;
    public final PagerState $pagerState;

    public TabPageScrollHandler(PagerState pagerState, CoroutineScope scope) {
        this.$scope = scope;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Tab index, e.g. 2 for the third tab; an argument that is not a Number throws
        // ClassCastException here.
        int intValue = ((Number) obj).intValue();
        HeaderDetailsTabRowKt$HeaderDetailsTabRow$1$1$1$1 scrollBlock =
                new HeaderDetailsTabRowKt$HeaderDetailsTabRow$1$1$1$1($pagerState, intValue, null);
        BuildersKt.c(this.$scope, null, null, scrollBlock, 3);
        return Unit.INSTANCE;
    }
}
