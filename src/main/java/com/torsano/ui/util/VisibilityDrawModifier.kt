/*
 * Draws the content only while the state is true. When it is false nothing is drawn, but layout
 * and size are unaffected.
 */
package com.torsano.ui.util

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class VisibilityDrawModifier(private val visibleState: MutableState<Boolean>) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        if (visibleState.value) {
            scope.drawContent()
        }
    }
}
