package me.onebone.toolbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Being sealed, it can be implemented only inside this module and package; the toolbar's
 * content is given CollapsingToolbarScopeInstance.
 */
sealed interface CollapsingToolbarScope {
  fun Modifier.pin(): Modifier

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
