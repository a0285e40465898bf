/*
 * Forwards player events to the list view model and turns toolbar actions into navigation; only
 * the back action calls onBack, and every other toolbar action is ignored.
 */
package com.bradara.feature.eidos.video

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType

class VideoListCallbacks(
    private val viewModel: VideosListViewModel,
    private val onBack: () -> Unit,
) {

    fun onVideoDataRequested(videoAsset: VideoAsset) {
        viewModel.onVideoDataRequested(videoAsset)
    }

    fun onInteractionChanged(enabled: Boolean) {
        viewModel.setInteractionEnabled(enabled)
    }

    fun onToolbarAction(type: ToolbarActionType) {
        if (type == ToolbarActionType.BACK) {
            onBack()
        }
    }

}
