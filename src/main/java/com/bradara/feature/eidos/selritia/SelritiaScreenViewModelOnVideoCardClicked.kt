/*
 * Opens a single video from a clicked card, with the card id as video id and the state's
 * competitionId as application id.
 */
package com.bradara.feature.eidos.selritia

import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.core.utils.UIState

internal suspend fun SelritiaScreenViewModel.onVideoCardClicked(
    requiresAuthConfirmation: Boolean,
    hasUserConfirmed: Boolean,
    cardId: String,
    stateOld: UIState.Success<SelritiaUiState>,
) {
    // When confirmation is required and not given, nothing happens.
    if (!requiresAuthConfirmation || hasUserConfirmed) {
        videosOpener.open(
            videoParams =
                VideoParams(
                    applicationId = stateOld.data.competitionId,
                    videoId = cardId,
                    singleVideoMode = true,
                ),
        )
    }
}
