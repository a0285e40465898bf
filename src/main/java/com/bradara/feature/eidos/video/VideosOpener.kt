package com.bradara.feature.eidos.video

import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.features.eidos.api.models.ContentTeaser
import java.util.Date

/**
 * Entry points for opening a news video or a highlights teaser, and for starting playback
 * from VideoParams.
 */
interface VideosOpener {

    fun isAvailableOn(
        subType: String?,
        publicationDate: Date?,
    ): Boolean

    fun openVideo(
        competitionId: String,
        videoId: String,
        videoTitle: String?,
        subType: String?,
    )

    fun openTeaser(
        competitionId: String,
        highlightsVideo: ContentTeaser,
        seasonYear: String?,
        phase: String?,
    )

    fun playVideo(params: VideoParams)

}
