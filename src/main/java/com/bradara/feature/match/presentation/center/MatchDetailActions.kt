/*
 * Implements three view-model callbacks in one class, chosen by mode. Mode 0 logs a tab selection,
 * mode 1 switches the selected header tab, and any other mode writes a progress Float into every
 * YouTube stream. Each path reads the current Success data from uiState, and any change is
 * published as a copied MatchDetailUiState.
 */
package com.bradara.feature.match.presentation.center

import androidx.lifecycle.viewModelScope
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.match.ui.match.center.models.StreamingUiModel
import com.bradara.feature.match.ui.match.center.models.YoutubeStreamUiModel
import kotlinx.coroutines.launch

class TargetViewModel(
    private val viewModel: MatchDetailScreenViewModel,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val index = value as Int
                // This requires uiState to hold Success, because the cast throws otherwise. The
                // data is captured before launching, so tracking sees the state at call time.
                val state = (viewModel.uiState.value as UIState.Success<MatchDetailUiState>).data
                viewModel.viewModelScope.launch {
                    viewModel.trackTabSelected(state, index)
                }
            }
            1 -> {
                val index = value as Int
                val uiState = viewModel.uiState
                val state = (uiState.value as UIState.Success<MatchDetailUiState>).data
                // getOrNull turns an out-of-range index into a no-op. For example, index 3 with
                // three tabs yields null and leaves the state unchanged.
                val tab = state.matchHeaderModel.availableTabs.getOrNull(index)
                if (tab != null) {
                    uiState.value = UIState.Success(
                        state.copy(matchHeaderModel = state.matchHeaderModel.copy(selectedTab = tab)),
                    )
                }
            }
            else -> {
                val progress = value as Float
                val uiState = viewModel.uiState
                // This is a safe cast, so any non-Success state skips the update.
                val state = (uiState.value as? UIState.Success<MatchDetailUiState>)?.data
                if (state != null) {
                    val headerModel = state.matchHeaderModel
                    val streaming = headerModel.streamingUiModel
                    // Applies the new value to every YouTube stream, other videos stay unchanged.
                    val updatedStreaming = if (streaming != null) {
                        val videos = streaming.videos?.map { video ->
                            if (video is YoutubeStreamUiModel) {
                                YoutubeStreamUiModel(video.videoId, video.videoTitle, progress)
                            } else {
                                video
                            }
                        } ?: emptyList()
                        StreamingUiModel(videos)
                    } else {
                        null
                    }
                    uiState.value = UIState.Success(
                        state.copy(matchHeaderModel = headerModel.copy(streamingUiModel = updatedStreaming)),
                    )
                }
            }
        }
    }
}
