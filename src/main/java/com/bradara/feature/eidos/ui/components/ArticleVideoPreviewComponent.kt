/*
 * Shows a video preview with a footer. It picks the display format from the item's width and
 * height and maps it to the component's own format enum. It chooses the locked or unlocked
 * indicator from item.videoIsUnlocked, and the login prompt goes to onLoginClick.
 */
package com.bradara.feature.eidos.ui.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.bradara.android.core.component.ui.compose.articles.VideoWithFooterComponent
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.feature.common.datamodels.general.ComponentVideoFormat
import com.bradara.feature.eidos.ui.data.VideoPreviewItem
import java.util.Date

@Composable
fun ArticleVideoPreview(
    item: VideoPreviewItem,
    isAgeRestricted: Boolean,
    onLoginClick: (item: VideoPreviewItem) -> Unit,
    onClick: (
        width: Double?,
        height: Double?,
        assetUrl: String?,
        type: String?,
        date: Date?,
        thumbnail: String?,
        videoHtml: String?,
        id: String,
        context: Context,
    ) -> Unit,
) {
    // The context is read during composition and captured for the click callback, which runs
    // outside composition.
    val context = LocalContext.current
    // The login prompt follows isAgeRestricted, the indicator icon follows item.videoIsUnlocked. A
    // click sends the preview as the view model's login path does: no asset url, the image as
    // thumbnail, the caption and the video id.
    VideoWithFooterComponent(
        videoFormat = when (
            item.width.let { w ->
                item.height.let { h ->
                    when {
                        // A missing or zero dimension cannot give a ratio, so the format defaults
                        // to Wide.
                        w == null || h == null || w == 0.0 || h == 0.0 -> {
                            VideoFormat.Wide
                        }

                        // Equal sides, such as 1080 × 1080, mean Square.
                        w == h -> {
                            VideoFormat.Square
                        }

                        // A taller-than-wide size, such as 1080 × 1920, means Portrait. Anything
                        // wider, such as 1920 × 1080, falls through to Wide.
                        h > w -> {
                            VideoFormat.Portrait
                        }

                        else -> {
                            VideoFormat.Wide
                        }
                    }
                }
            }
        ) {
            // Each player format maps one-to-one onto the component's format.
            VideoFormat.Wide -> ComponentVideoFormat.Wide
            VideoFormat.Square -> ComponentVideoFormat.Square
            VideoFormat.Portrait -> ComponentVideoFormat.Portrait
        },
        mainImage = item.content,
        count = (if (!item.videoIsUnlocked) item.lockedVideoIndicatorResId else item.unlockedVideoIndicatorResId),
        primary = item.footer,
        secondary = item.source,
        previewFlag = isAgeRestricted,
        tertiary = item.sponsor,
        onPreviewAction = {
            onLoginClick(item)
        },
        onClick = {
            onClick(
                item.width, item.height, null, item.contentSubType, item.publicationDate,
                item.content, item.footer, item.resourceId, context
            )
        },
    )
}
