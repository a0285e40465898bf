/*
 * Suspends until the given Material 3 sheet state has finished hiding.
 */
package com.bradara.calmetra.predictor.core

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun closeSheet(sheetState: SheetState) {
    sheetState.hide()
}
