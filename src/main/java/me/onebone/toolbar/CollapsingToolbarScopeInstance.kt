/*
 * Implements the toolbar scope by adding one modifier per call: pinning, parallax at a ratio, or
 * movement between two alignments and paddings. then() appends, so the new modifier comes after
 * those already on the receiver.
 */
package me.onebone.toolbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object CollapsingToolbarScopeInstance : CollapsingToolbarScope {
  override fun Modifier.pin(): Modifier {
    return this.then(PinModifier())
  }

  override fun Modifier.parallax(ratio: Float): Modifier {
    return this.then(ParallaxModifier(ratio))
  }

  override fun Modifier.road(
    whenCollapsed: Alignment,
    whenExpanded: Alignment,
    paddingValuesCollapsed: PaddingValues,
    paddingValuesExpanded: PaddingValues
  ): Modifier {
    return then(
      RoadModifier(
        whenCollapsed,
        whenExpanded,
        paddingValuesCollapsed,
        paddingValuesExpanded
      )
    )
  }
}
