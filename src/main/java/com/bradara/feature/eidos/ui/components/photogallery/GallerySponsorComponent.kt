/*
 * Shows a sponsor logo from data.logoUrl at the top-start of a column. The logo is loaded
 * asynchronously and scaled to fit a small fixed box, and it takes no click handling.
 */
package com.bradara.feature.eidos.ui.components.photogallery

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun GallerySponsorComponent(
    modifier: Modifier,
    data: UiGallerySponsorData,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding comes after the 50 by 30 dp size, so spacing m is taken out of those 30 dp
        // rather than added outside the box. Fit keeps the logo's proportions within the space
        // that remains.
        Image(
            painter = rememberAsyncImagePainter(data.logoUrl),
            contentDescription = null,
            modifier = Modifier
                .size(width = 50.dp, height = 30.dp)
                .padding(top = UefaTheme.sizes.spacing.m),
            contentScale = ContentScale.Fit
        )
    }
}
