package com.torsano.ui.bottomsheet.instant

import androidx.compose.runtime.Composable
import com.torsano.ui.bottomsheet.DragHandle

/**
 * Renders the drag handle for the instant bottom sheet.
 *
 * @property expanded Whether the sheet is currently expanded, used to render the handle contextually.
 */
internal class InstantSheetContentLambda(
    private val expanded: Boolean
) {
    /**
     * The expanded value is fixed at construction. Showing a changed state needs a new instance.
     */
    @Composable
    operator fun invoke() {
        DragHandle(expandedState = expanded)
    }
}
