/*
 * Applies one of four scroll-linked effects chosen by the kind fixed at construction. Kind 0
 * transforms a Modifier with the stored scroll state. Kinds 1 and 2, and every other value, pass a
 * GraphicsLayerScope to a shared layer helper. The result is returned untyped.
 */
package com.bradara.feature.coefficients.presentation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.b
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.applyBodyRowFixedLayer
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.applyBodyRowScrollLayer
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.applyHorizontalScrollLayer

class ScrollStateLayerFunction(
    val scrollState: ScrollState,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val modifier = p1 as Modifier
            // The two boolean flags are fixed at true and false for every instance.
            modifier.b(scrollState, true, false)
        }

        1 -> applyHorizontalScrollLayer(scrollState, p1 as GraphicsLayerScope)

        2 -> applyBodyRowScrollLayer(scrollState, p1 as GraphicsLayerScope)

        else -> applyBodyRowFixedLayer(scrollState, p1 as GraphicsLayerScope)
    }
}
