/*
 * Sets the player manager's forcePlay flag from the card type and then re-applies the stored mute
 * state, doing nothing at all unless isCardType is true.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.MutableState
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.model.VideoPlayerState

internal class CardTypeEffect(
    private val isCardType: Boolean,
    private val cardType: VideoCardType,
    private val playerManager: VideoPlayerManager,
    private val playerState: MutableState<VideoPlayerState>,
) {
    suspend operator fun invoke() {
        if (isCardType) {
            // The when has no else branch, so as an expression it must cover every VideoCardType
            // value: the first four force play and the last four do not.
            playerManager.forcePlay = when (cardType) {
                VideoCardType.HERO,
                VideoCardType.POLLS,
                VideoCardType.HOMEFEED_CARD,
                VideoCardType.HEADER_WITH_VIDEO_CONTENT,
                -> true
                VideoCardType.MINIPLAYER,
                VideoCardType.PLAYLIST,
                VideoCardType.MATCH_DETAILS_HEADER,
                VideoCardType.DRAW_DETAILS_HEADER,
                -> false
            }
            // Re-apply the current mute state to the player
            playerManager.setMuted(playerState.value.isMuted)
        }
    }
}
