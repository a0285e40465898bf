package com.bradara.android.core.history.presentation.hub.model

import kotlin.Pair

/**
 * smallVideos is nullable, so null and an empty list are distinct states; mainVideo is always
 * required.
 */
data class HistoryFeaturedVideosModel(
    val title: String,
    val mainVideo: Pair<String, VideoItemModel>,
    val smallVideos: List<Pair<String, VideoItemModel>>?,
)
