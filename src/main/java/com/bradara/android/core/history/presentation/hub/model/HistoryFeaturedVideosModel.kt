package com.bradara.android.core.history.presentation.hub.model

import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.eidos.ui.data.VideoCardUiModel

/**
 * Each video is its card and the parameters that play it. smallFeaturedVideos is nullable, so
 * null and an empty list are distinct states; mainFeaturedVideo is always required.
 */
data class HistoryFeaturedVideosModel(
    val title: String,
    val mainFeaturedVideo: Pair<VideoCardUiModel, VideoParams>,
    val smallFeaturedVideos: List<Pair<VideoCardUiModel, VideoParams>>?,
)
