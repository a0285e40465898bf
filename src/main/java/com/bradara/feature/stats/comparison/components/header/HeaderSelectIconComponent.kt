/*
 * Draws the small corner icon of a slot card. When enabled is true it shows the Material Add icon
 * in the brand accent colour. Otherwise it loads the ic_renew drawable through Coil and tints it
 * with the neutral text colour.
 */
package com.bradara.feature.stats.comparison.components.header

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun SelectIconComponent(
  modifier: Modifier,
  enabled: Boolean,
) {
  if (enabled) {
    Icon(
      imageVector = Icons.Filled.Add,
      contentDescription = null,
      modifier = modifier,
      tint = UefaTheme.colors.brand.accent01,
    )
  } else {
    // The drawable resource id is passed as the request data, and rememberAsyncImagePainter keeps
    // the painter across recompositions. Both icons have no content description, so accessibility
    // services skip them.
    val loadIcon = rememberAsyncImagePainter(
      model = ImageRequest.Builder(
        LocalContext.current,
      ).data(data = R.drawable.ic_renew).build(),
    )
    Icon(
      painter = loadIcon,
      contentDescription = null,
      tint = UefaTheme.colors.neutral.text01,
      modifier = modifier,
    )
  }
}
