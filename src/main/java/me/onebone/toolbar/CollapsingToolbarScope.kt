package me.onebone.toolbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Being sealed, it can be implemented only inside this module and package.
 */
internal sealed interface CollapsingToolbarScope {
  fun Modifier.pinned(): Modifier

  fun Modifier.parallax(
    ratio: Float,
  ): Modifier

  fun Modifier.road(
    whenCollapsed: Alignment,
    whenExpanded: Alignment,
    paddingValuesCollapsed: PaddingValues = PaddingValues(),
    paddingValuesExpanded: PaddingValues = PaddingValues(),
  ): Modifier
}
