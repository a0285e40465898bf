package com.bradara.feature.eidos.video

import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.features.eidos.api.models.ContentTeaser
import java.util.Date

/**
 * Entry points for opening news videos or a single teaser by newsId, and for starting playback
 * from VideoParams.
 */
interface VideosOpener {

    fun isAvailableOn(
        teasers: String,
        publishDate: Date,
    ): Boolean

    fun openVideo(
        newsId: String,
        type: String,
        teasers: String,
        competitionKey: String,
    )

    fun openTeaser(
        newsId: String,
        teaser: ContentTeaser,
        type: String,
        relationType: String,
    )

    fun playVideo(videoList: VideoParams)

}
