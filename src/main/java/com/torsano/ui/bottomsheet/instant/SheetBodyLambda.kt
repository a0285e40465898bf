/*
 * Composable body for the fragment. It renders InstantSheet from the fragment's sheet id, opened
 * reason and analytics context, with a dismiss reference bound to the same fragment.
 */
package com.torsano.ui.bottomsheet.instant

import androidx.compose.runtime.Composable

internal class SheetBodyLambda(
    private val fragment: InstantSheetFragment,
) {
    @Composable
    operator fun invoke() {
        InstantSheet(
            sheetId = fragment.sheetId,
            openedReason = fragment.openedReason,
            analyticsContext = fragment.analyticsContext,
            dismissFragment = DismissFragmentReference(fragment),
        )
    }
}
