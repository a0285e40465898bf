/*
 * Shows the torn-edge divider drawable at a height of 10dp, cropped to fill its bounds and tinted
 * with the theme's `ui03` colour, which is the same colour as the bottom sheet's header divider.
 */
package com.bradara.feature.common.components.divider

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun TornDivider() {
    // `contentDescription` is null, so accessibility services treat the image as decorative.
    Image(
        modifier = Modifier.height(10.dp),
        painter = loadPainter(R.drawable.divider_torn),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.ui03)
    )
}
