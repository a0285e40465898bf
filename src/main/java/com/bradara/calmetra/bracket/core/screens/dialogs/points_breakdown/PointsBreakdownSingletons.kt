/*
 * Holds a shared composable lambda that draws one centred column header inside a Row.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.points_breakdown

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

object PointsBreakdownSingletons {
  /**
   * The Int is a string resource id resolved through stringResource; each title has weight 1, so
   * several titles in one Row split its width equally after their 16dp horizontal padding.
   */
  internal val columnTitle: @Composable RowScope.(Int) -> Unit = { index: Int ->
    val title = stringResource(index)
    Text(
      text = title,
      modifier = Modifier
        .padding(horizontal = 16.dp)
        .weight(1f),
      style = Theme.typography.SR.copy(color = Theme.colors.neutral.text01),
      textAlign = TextAlign.Center,
    )
  }
}
