/*
 * Wraps a sheet state, a pending-sheets list and a coroutine scope into a no-argument Kotlin
 * function that a caller can pass on as a callback. When called, it forwards all three captured
 * values to one of two static sheet functions, chosen by the variant number fixed at construction.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class BottomSheetAction implements Function0 {
    // Selects which target invoke() forwards to
    public final int variant;
    public final SheetState sheetState;
    public final SnapshotStateList pendingSheets;
    public final CoroutineScope coroutineScope;

    public BottomSheetAction(SheetState sheetState, SnapshotStateList pendingSheets, CoroutineScope coroutineScope, int variant) {
        this.variant = variant;
        this.sheetState = sheetState;
        this.pendingSheets = pendingSheets;
        this.coroutineScope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 reaches the bracket-package hideSheet; every other value, negative ones included,
        // goes to the predictor package's onSheetStateChanged.
        switch (this.variant) {
            case 0:
                return BottomSheetsKt.hideSheet(this.sheetState, this.pendingSheets, this.coroutineScope);
            default:
                return com.bradara.calmetra.predictor.core.screens.BottomSheetsKt.onSheetStateChanged(this.sheetState, this.pendingSheets, this.coroutineScope);
        }
    }
}
