/*
 * Holds one reusable close-icon lambda that draws the close drawable with no content description,
 * tinted with the theme's neutral ui04 colour.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

internal object ComposableSingletonsItemWrapperKt {
  val closeIcon: @Composable () -> Unit = {
      Icon(painter = painterResource(R.drawable.gh_predictor_ic_close), contentDescription =
          null, tint = Theme.colors.neutral.ui04)
  }
}
