/*
 * Loads the player's header video through the view model, and the result may be null.
 */
package com.bradara.feature.playerpages.viewModel

import com.bradara.android.videoplayer.VideoAsset

private class PlayerDetailsViewModelVideoAssetJob(private val viewModel: PlayerDetailsViewModel) {
    suspend operator fun invoke(): VideoAsset? = viewModel.loadPlayerHeaderVideo()
}
