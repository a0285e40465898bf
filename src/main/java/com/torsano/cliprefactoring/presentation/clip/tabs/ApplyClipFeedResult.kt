/*
 * Applies a fetched clip feed to the tab's UI state or starts another load instead. A null feed
 * triggers either loadFeed or a launched loader. A feed that lacks the requested start clip
 * triggers one reload, guarded by the view model's isRefreshing flag, instead of being shown.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.lifecycle.viewModelScope
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ApplyClipFeedResult(private val refresh: Boolean, private val viewModel: ClipTabViewModel) {

    suspend operator fun invoke(feed: ClipFeedModel?) {

        val refresh = refresh
        val viewModel = viewModel

        with(viewModel){
            val startClipId = viewModel.startClipId
            val isFromFeed = viewModel.isFromFeed

            // With no feed, refresh selects loadFeed. Otherwise isFromFeed picks ClipFeedLoader or
            // LoadClipLambda, each launched so that this call returns before loading ends.
            if(feed == null) {
                if (refresh) {
                    loadFeed(reload = false)
                } else {
                    if(isFromFeed){
                        viewModel.viewModelScope.launch {
                            ClipFeedLoader(viewModel)()
                        }
                    }else {
                        viewModel.viewModelScope.launch {
                            LoadClipLambda(viewModel)()
                        }
                    }
                }
            }else {
                if (startClipId.isNotEmpty()) {
                    // Reload once when the start clip is missing from the received feed
                    val isStartClipInFeed = feed.clips?.any { it.id == startClipId } == true
                    // A null clips list also counts as missing, and so does a start id "a" against
                    // clips [b, c]. isRefreshing is set before reloading and is not cleared here,
                    // so a later feed that still lacks the start clip is applied as it is.
                    if (!isStartClipInFeed && !viewModel.isRefreshing) {
                        viewModel.isRefreshing = true
                        loadFeed(reload = false)
                        if(isFromFeed){
                            viewModel.viewModelScope.launch {
                                ClipFeedLoader(viewModel)()
                            }
                        }else {
                            viewModel.viewModelScope.launch {
                                LoadClipLambda(viewModel)()
                            }
                        }
                        // Returning skips the state update, so the feed without the start clip is
                        // not shown while the reload runs.
                        return
                    }
                }

                uiState.update {
                    it.copy(
                        isLoading = false,
                        isError = false,
                        clipFeed = feed
                    )
                }

            }
        }
    }
}
