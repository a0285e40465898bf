/*
 * Adapts the teams view model into a video-click callback that hands each VideoParams to its
 * videos opener.
 */
package com.bradara.android.core.history.presentation.season.teams

import com.bradara.android.videoplayer.model.VideoParams

class VideoPlayFunction(
    private val viewModel: HistorySeasonTeamsViewModel
) : Function1<VideoParams, Unit> {

    override fun invoke(videoParams: VideoParams) {
        viewModel.videosOpener.playVideo(videoParams)
    }
}
