/*
 * Wraps the toolbar state that a scaffold reads and scrolls.
 */
package me.onebone.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember

/** The state of a CollapsingToolbarScaffold: the height of its toolbar. */
@Stable
class CollapsingToolbarScaffoldState(val toolbarState: CollapsingToolbarState)

/**
 * Remembered for each toolbar state; the default toolbar state is saveable, so its height survives
 * configuration changes.
 */
@Composable
fun rememberCollapsingToolbarScaffoldState(
    toolbarState: CollapsingToolbarState = rememberCollapsingToolbarState(),
): CollapsingToolbarScaffoldState = remember(toolbarState) { CollapsingToolbarScaffoldState(toolbarState) }
