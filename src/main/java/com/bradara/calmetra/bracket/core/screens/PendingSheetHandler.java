/*
 * Binds the shared pending-sheets list into a one-argument Kotlin function, so any holder of it
 * can queue a sheet. invoke casts its argument to the chosen package's PendingBottomSheet type and
 * passes it to enqueueSheet together with the list.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function1;

public final class PendingSheetHandler implements Function1 {
    // Selects which target invoke() forwards to
    public final int variant;
    public final SnapshotStateList pendingSheets;

    public PendingSheetHandler(SnapshotStateList pendingSheets, int variant) {
        this.variant = variant;
        this.pendingSheets = pendingSheets;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object sheetArg) {
        switch (this.variant) {
            case 0:
                // Passing a sheet of the other package's type throws ClassCastException here
                // before anything is queued.
                return BottomSheetsKt.enqueueSheet(this.pendingSheets, (PendingBottomSheet) sheetArg);
            default:
                return com.bradara.calmetra.predictor.core.screens.BottomSheetsKt.enqueueSheet(this.pendingSheets, (com.bradara.calmetra.predictor.core.screens.PendingBottomSheet) sheetArg);
        }
    }
}
