/*
 * Runs one sync pass that finds which asset is playing on the cast device and writes it into the
 * mini player state, along with the connection flag and the casting status text. When the state
 * cannot be resolved to an asset, the pass leaves the state unchanged.
 */
package com.bradara.android.videoplayer.viewmodel

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.chromecast.getRemoteMediaClient
import com.bradara.android.videoplayer.chromecast.isCastConnecting

internal class MiniPlayerViewModelRemoteDeviceSyncJob(
    private val viewModel: MiniPlayerViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The new state is copied from this snapshot, not read again at write time.
        viewModel.mutableState.value.let { state ->
            val client = getRemoteMediaClient(viewModel.context)
            // A single queued item is the locally selected asset; otherwise look up the cast item by index
            val video: VideoAsset? = if (client?.mediaQueue?.itemCount == 1) {
                viewModel.videoPlayerManager.currentAsset
            } else {
                // The item id is used as an index into the playlist: id 2 picks playlist[2], while
                // -1, a null id, a missing playlist or an index past its end gives null.
                viewModel.videoCastingViewModel.getCurrentItemId()?.toInt()
                    ?.takeIf { it != -1 }
                    ?.let { index ->
                        viewModel.videoPlayerManager.playlist?.getOrNull(index)
                    }
            }
            if (video != null) {
                viewModel.mutableState.value =
                    state.copy(
                        videoAsset = video,
                        isCastingToExternalDevice = isCastConnecting(viewModel.context),
                        castingTitle = viewModel.videoCastingViewModel.getCastingStatusText(),
                    )
            }
        }
    }
}
