package com.bradara.feature.eidos.ui.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.bradara.android.core.component.ui.compose.articles.VideoWithFooterComponent
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.feature.common.datamodels.general.ComponentVideoFormat
import com.bradara.feature.eidos.ui.data.VideoPreviewItem

@Composable
fun ArticleVideoPreview(
    item: VideoPreviewItem,
    isAgeRestricted: Boolean,
    onLoginClick: (item: VideoPreviewItem) -> Unit,
    onClick: (
        item: VideoPreviewItem,
        context: Context,
        previousValueId: String?,
        value: String?,
        nextValue: String?,
        valueIndex: Int,
        includedIds: List<String>,
        orderValueClickPosition: String?,
        mixedCollection: String?,
    ) -> Unit,
) {
    val context = LocalContext.current
    // The lock state comes from two sources: isLocked follows age restriction, while isUnlocked
    // and the indicator icon follow item.isLocked. A click sends no collection context: null
    // neighbours, index 0 and an empty id list.
    VideoWithFooterComponent(
        format = when (
            item.width.let { w ->
                item.height.let { h ->
                    when {
                        // A missing or zero dimension falls back to Wide rather than guessing an
                        // orientation.
                        w == null || h == null || w == 0.0 || h == 0.0 -> {
                            VideoFormat.Wide
                        }

                        w == h -> {
                            // Equal sides, for example 1080 by 1080, give Square.
                            VideoFormat.Square
                        }

                        h > w -> {
                            // A taller frame, for example 1080 wide and 1920 high, gives Portrait.
                            VideoFormat.Portrait
                        }

                        else -> {
                            VideoFormat.Wide
                        }
                    }
                }
            }
        ) {
            // The player enum maps one to one onto the component enum.
            VideoFormat.Wide -> ComponentVideoFormat.Wide
            VideoFormat.Square -> ComponentVideoFormat.Square
            VideoFormat.Portrait -> ComponentVideoFormat.Portrait
        },
        content = item.content,
        indicatorResId = (if (item.isLocked) item.lockedIconResId else item.iconResId),
        footer = item.footer,
        source = item.source,
        isLocked = isAgeRestricted,
        sponsor = item.sponsor,
        isUnlocked = !item.isLocked,
        onLoginClick = {
            onLoginClick(item)
        },
        onClick = {
            onClick(
                item, context, null, null, null,
                0, emptyList(), null, null
            )
        },
    )
}
