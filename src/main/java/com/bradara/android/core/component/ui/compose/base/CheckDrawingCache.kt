/*
 * Holds two Path objects and one PathMeasure together so they can be created once and reused.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

@Immutable
internal class CheckDrawingCache {
    val checkPath: Path = Path()
    val pathMeasure: PathMeasure = PathMeasure()
    val pathToDraw: Path = Path()
}
