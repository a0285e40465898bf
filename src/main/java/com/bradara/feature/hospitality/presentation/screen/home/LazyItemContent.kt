/*
 * Wraps a composable so it runs inside a LazyItemScope, ignoring the scope itself.
 */
package com.bradara.feature.hospitality.presentation.screen.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class LazyItemContent constructor(
    val content: @Composable () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        content()
    }
}
