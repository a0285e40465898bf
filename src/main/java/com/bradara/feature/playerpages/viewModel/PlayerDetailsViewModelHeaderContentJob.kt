/*
 * Builds the player's header media content by waiting for a separately started video-asset load,
 * then passing its result to the view model with the player's national team and country code.
 */
package com.bradara.feature.playerpages.viewModel

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.feature.header.detail.HeaderMediaContent
import com.bradara.feature.playerpages.api.model.PlayerDetailsModel
import kotlinx.coroutines.Deferred

private class PlayerDetailsViewModelHeaderContentJob(
    private val viewModel: PlayerDetailsViewModel,
    private val headerJob : Deferred<VideoAsset?>,
    private val playerDetails: PlayerDetailsModel) {
    /**
     * Suspends until headerJob completes, and a null asset is passed on as null.
     */
    suspend operator fun invoke(): HeaderMediaContent = viewModel.loadHeaderMediaContent(
        headerJob.await(),
        playerDetails.nationalTeamId,
        playerDetails.countryCode
    )
}
