/*
 * Shows an infographic by forwarding its arguments to photoWithFooter, with the caller's modifier
 * set to fill the maximum size. Unlike ArticlePhoto, its footer and source may be null, and
 * padding defaults to zero horizontal padding.
 */
package com.bradara.android.core.component.ui.compose.articles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun InfographicComponent(
    modifier: Modifier,
    showDivider: Boolean,
    url: String,
    footer: String?,
    source: String?,
    aspectRatio: Float,
    contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp),
) {
    photoWithFooter(
        modifier = modifier.fillMaxSize(),
        footerVisible = showDivider,
        mainImage = url,
        footerTitle = footer,
        footerText = source,
        ratio = aspectRatio,
        padding = contentPadding,
    )
}
