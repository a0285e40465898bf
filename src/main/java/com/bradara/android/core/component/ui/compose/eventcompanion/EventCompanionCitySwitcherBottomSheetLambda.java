/*
 * Holds the full argument set for one EventCompanionCitySwitcherBottomSheetComponent call and
 * reissues that call when invoked with a Composer and an Integer. The arguments are the sheet
 * state, the item list, a separate ArrayList of cities and the current selection. They also
 * include five strings, a visibility flag, and the dismiss and select callbacks. Unlike most
 * holders here, it stores no flag fields.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventCompanionCitySwitcherBottomSheetLambda implements Function2 {
    public final ModalBottomSheetState sheetState;
    public final List items;
    /**
     * Kept as an ArrayList next to the plain List in items. Both are passed to the callee, items
     * first.
     */
    public final ArrayList cities;
    public final EventCompanionCitySwitcherItem selectedItem;
    public final String title;
    public final String subtitle;
    public final String confirmLabel;
    public final String cancelLabel;
    public final String hint;
    public final boolean isVisible;
    public final Function0 onDismiss;
    public final Function1 onSelect;

    public EventCompanionCitySwitcherBottomSheetLambda(ModalBottomSheetState sheetState, List items, ArrayList cities,
            EventCompanionCitySwitcherItem selectedItem, String title, String subtitle, String confirmLabel,
            String cancelLabel, String hint, boolean isVisible, Function0 onDismiss, Function1 onSelect, int changedBits) {
        this.sheetState = sheetState;
        this.items = items;
        this.cities = cities;
        this.selectedItem = selectedItem;
        this.title = title;
        this.subtitle = subtitle;
        this.confirmLabel = confirmLabel;
        this.cancelLabel = cancelLabel;
        this.hint = hint;
        this.isVisible = isVisible;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        Composer composer = (Composer) o;
        ((Integer) changed).getClass();
        // The flags come from a fixed constant rather than from any stored field, so every
        // invocation passes the same value.
        int updatedBits = RecomposeScopeImplKt.updateChangedFlags(4105);
        EventCompanionCitySwitcherBottomSheetComponentKt.EventCompanionCitySwitcherBottomSheetComponent(this.sheetState, items, this.cities, selectedItem, title, subtitle, confirmLabel, cancelLabel, hint, isVisible, onDismiss, onSelect, composer, updatedBits);
        return Unit.INSTANCE;
    }
}
