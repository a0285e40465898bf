/*
 * Holds one reusable divider lambda, drawn in the theme's neutral ui02 colour.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

internal object ComposableSingletonsTabRowKt {
  val divider: @Composable () -> Unit = {
      Divider(color = Theme.colors.neutral.ui02)
  }
}
