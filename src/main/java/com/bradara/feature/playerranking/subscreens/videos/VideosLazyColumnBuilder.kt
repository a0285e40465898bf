/*
 * Adds one row per video to a LazyListScope and shows a clickable card only for videos that have a
 * stream URL. Because it is a Function1 over LazyListScope, an instance can be passed directly as
 * a LazyColumn content lambda. A click calls openVideo with the video's id, stream URL and title.
 */
package com.bradara.feature.playerranking.subscreens.videos

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.video.VideoCard
import com.bradara.android.core.component.ui.compose.video.VideoCardModel

class VideosLazyColumnBuilder(
    private val videos: List<VideoCardModel>,
    private val openVideo: (String, String, String) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(it: LazyListScope) {
        // Videos without a stream still produce an empty Row, so the list keeps one item per input
        // video.
        it.items(videos) { video ->
            Row(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                // Only videos with a stream can be opened, so the others get no card
                video.streamUrl?.let { streamUrl ->
                    VideoCard(
                        model = video,
                        onClick = { openVideo(video.id, streamUrl, video.title) },
                    )
                }
            }
        }
    }
}
