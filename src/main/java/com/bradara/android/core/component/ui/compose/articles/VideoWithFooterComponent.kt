/*
 * Stacks a video preview over a media footer in one column, forwarding most parameters to one or
 * the other.
 */
package com.bradara.android.core.component.ui.compose.articles

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.common.datamodels.general.ComponentVideoFormat

@Composable
fun VideoWithFooterComponent(
    modifier: Modifier = Modifier,
    videoFormat: ComponentVideoFormat,
    mainImage: String,
    count: Int,
    primary: String?,
    secondary: String?,
    footerFlag: Boolean = false,
    tertiary: String?,
    previewFlag: Boolean = false,
    onPreviewAction: () -> Unit = {},
    onClick: () -> Unit,

    ) {
    Column(modifier = modifier) {
        // Arguments are positional, so their order must match the preview's parameters; onClick
        // comes before onPreviewAction here.
        VideoPreviewComponent(mainImage, count, videoFormat, tertiary, previewFlag, onClick, onPreviewAction)
        MediaFooterComponent(title = primary, caption = secondary, dark = footerFlag)
    }
}
