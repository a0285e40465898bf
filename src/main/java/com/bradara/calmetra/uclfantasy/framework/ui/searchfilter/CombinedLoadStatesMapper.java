/*
 * Adapts a Kotlin one-argument function to the paging load-state mapper, casting each
 * CombinedLoadStates argument and returning whatever the fragment helper produces.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import androidx.paging.CombinedLoadStates;

import kotlin.jvm.functions.Function1;

public final class CombinedLoadStatesMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result = TransferSearchFilterFragment$setUpPlayerAdapter$1$3$1.mapLoadStates((CombinedLoadStates) obj);
        return result;
    }
}
