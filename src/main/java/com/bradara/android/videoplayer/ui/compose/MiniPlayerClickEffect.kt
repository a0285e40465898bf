/*
 * Fires the asset-changed callback with the state's current asset whenever the mini player state
 * asks for navigation; otherwise nothing happens.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.State
import com.bradara.android.videoplayer.MiniPlayerCallbacks
import com.bradara.android.videoplayer.model.MiniPlayerState
import kotlinx.coroutines.CoroutineScope

internal class MiniPlayerClickEffect(
    private val playerState: State<MiniPlayerState>,
    private val callbacks: MiniPlayerCallbacks?
) {

    suspend fun invoke(coroutineScope: CoroutineScope) {
        if (playerState.value.shouldNavigate) {
            // The state is read again here, so the asset passed is the one current at call time.
            callbacks?.onAssetChanged(playerState.value.videoAsset)
        }
    }
}
