/*
 * Shows an article photo by forwarding every argument to photoWithFooter under new names, adding
 * only a widescreen default ratio.
 */
package com.bradara.android.core.component.ui.compose.articles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.AspectRatio

@Composable
fun ArticlePhoto(
    modifier: Modifier = Modifier,
    url: String,
    footer: String,
    source: String,
    aspectRatio: Float = AspectRatio.WIDE_SCREEN.value,
    contentPadding: PaddingValues,
    showDivider: Boolean,
) {
    // showDivider is passed as footerVisible, not as a divider argument.
    photoWithFooter(
        modifier = modifier,
        footerVisible = showDivider,
        mainImage = url,
        footerTitle = footer,
        footerText = source,
        ratio = aspectRatio,
        padding = contentPadding,
    )
}
