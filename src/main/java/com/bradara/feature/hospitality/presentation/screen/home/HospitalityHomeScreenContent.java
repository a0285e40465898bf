/*
 * Captures a list of home items and, when invoked with a Composer, renders it through
 * HospitalityHomeScreenKt.HospitalityHomeItemList; the constructor's int argument is not kept.
 */
package com.bradara.feature.hospitality.presentation.screen.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class HospitalityHomeScreenContent implements Function2 {
    public final /* synthetic */ List items;

    public /* synthetic */ HospitalityHomeScreenContent(List items, int i) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask is built from the constant 1 alone, so every invocation passes the same flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        HospitalityHomeScreenKt.HospitalityHomeItemList(this.items, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
