/*
 * Draws a small circular clickable button with the given tinted icon centred on a faint disc,
 * using theme spacing l for both the disc and the icon.
 */
package com.bradara.feature.alviro.front.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun AlviRoInfoButton(
  icon: ImageVector,
  tint: Color,
  onClick: () -> Unit,
) = Box(
  modifier = Modifier
    .size(UefaTheme.sizes.spacing.l)
    .clip(CircleShape)
    .background(UefaTheme.colors.neutral.text01.copy(alpha = 0.15f))
    .clickable(onClick = onClick),
) {
  // The icon is as large as the disc. It has no content description, so screen readers get no
  // label for this button from here.
  Icon(
    imageVector = icon,
    contentDescription = null,
    modifier = Modifier
      .align(Alignment.Center)
      .size(UefaTheme.sizes.spacing.l),
    tint = tint,
  )
}
