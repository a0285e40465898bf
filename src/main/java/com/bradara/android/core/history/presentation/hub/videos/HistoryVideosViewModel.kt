/*
 * Turns the history hub's videos tab stream into screen state for a lazy list and sends card
 * clicks to the video opener. On creation it collects HistoryService.loadHubVideosTab(). It
 * rewrites each FeaturedVideosViewModel entry into a HistoryFeaturedVideosModel whose cards are
 * paired with VideoParams, keeps every other entry as it is, and publishes the list on uiState.
 * The screen later hands a tapped card's params back to onVideoClick.
 */
package com.bradara.android.core.history.presentation.hub.videos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.history.presentation.hub.model.HistoryFeaturedVideosModel
import com.bradara.android.core.history.service.HistoryService
import com.bradara.android.core.ui.component.featuredvideos.FeaturedVideosViewModel
import com.bradara.android.core.ui.component.smallvideocard.SmallVideoCardViewModel
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.android.videoplayer.ui.compose.VideoTitleUiModel
import com.bradara.euro2016.R
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.eidos.video.VideosOpener
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
internal class HistoryVideosViewModel @Inject constructor(
    private val historyService: HistoryService,
    private val videosOpener: VideosOpener
) : ViewModel() {

    /**
     * Starts as Loading; the collector in init is its only writer and always writes Success.
     */
    val uiState = MutableStateFlow<UIState<HistoryVideosScreenDataModel>>(UIState.Loading)

    init {
        viewModelScope.launch {
            // collectLatest drops work on an older emission when a newer one arrives, and
            // collection lasts until viewModelScope is cleared.
            historyService.loadHubVideosTab().collectLatest {
                // List order is kept and only featured entries are replaced, e.g. [A, featured, B]
                // becomes [A, HistoryFeaturedVideosModel, B].
                val listWithVideoPlayerParams = it.map { contentModel ->
                    if (contentModel is FeaturedVideosViewModel) {
                        // The main card keeps its raw title text, while small cards strip HTML.
                        // Its asset and duration come from the card itself, and a play icon is set
                        // although the login button is hidden.
                        HistoryFeaturedVideosModel(
                            title = contentModel.title,
                            // Small featured videos are shown only when both are present
                            smallFeaturedVideos = contentModel.firstSmallVideo?.let { first ->
                                contentModel.secondSmallVideo?.let { second ->
                                    listOf(first.toVideoCardAndParams(), second.toVideoCardAndParams())
                                }
                            },
                            mainFeaturedVideo = contentModel.videoCard.run {
                                // The main card is paired with VideoParams for the same id with
                                // forcePlayVideo = true, so it starts playing when opened.
                                VideoCardUiModel(
                                    id = id(),
                                    videoTitleModel = VideoTitleUiModel(
                                        title = getTitle().toString(),
                                        titleMaxLines = 2,
                                        showLoginButton = false,
                                        loginButtonIcon = R.drawable.ic_play_small
                                    ),
                                    isPlaying = false,
                                    videoAsset = getVideoAsset(),
                                    videoDuration = getDuration(),
                                    isLocked = false,
                                    subType = null
                                )
                            } to VideoParams(
                                videoId = contentModel.videoCard.id(),
                                forcePlayVideo = true
                            )
                        )
                    } else {
                        // Other entries pass through unchanged, so itemContent receives mixed
                        // types and must tell them apart.
                        contentModel
                    }
                }
                // Each emission replaces the whole state with a new data model that holds an
                // ArrayList copy of the mapped list.
                uiState.value = UIState.Success(HistoryVideosScreenDataModel(data = ArrayList(listWithVideoPlayerParams)))
            }
        }
    }

    /**
     * Each small card is paired with the card's own videoParams rather than new ones. The card
     * is not locked.
     */
    private fun SmallVideoCardViewModel.toVideoCardAndParams() = VideoCardUiModel(
        id = id(),
        videoTitleModel = VideoTitleUiModel(
            title = title.htmlToTrimmedText(),
            titleMaxLines = 2,
            showLoginButton = false,
            loginButtonIcon = null
        ),
        isPlaying = false,
        videoAsset = VideoAsset(videoId = id(), title = title, description = description, thumbnailUrl = imageUrl()),
        videoDuration = null,
        isLocked = false,
        subType = null
    ) to videoParams

    /** A card plays with the parameters it was paired with. */
    fun onVideoClick(params: VideoParams) {
        // Forwards the params as they are; forced playback depends on how init paired the card.
        videosOpener.playVideo(params)
    }
}
