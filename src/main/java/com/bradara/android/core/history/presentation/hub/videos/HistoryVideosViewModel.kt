package com.bradara.android.core.history.presentation.hub.videos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.video.LockedVideoOptions
import com.bradara.android.core.component.ui.compose.video.VideoCardModel.SmallWideVideoCardModel
import com.bradara.android.core.history.presentation.hub.model.HistoryFeaturedVideosModel
import com.bradara.android.core.history.service.HistoryService
import com.bradara.android.core.ui.component.featuredvideos.FeaturedVideosViewModel
import com.bradara.android.core.ui.component.smallvideocard.SmallVideoCardViewModel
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
     * Starts as Loading and is replaced by Success on every emission, so collectors always see the
     * latest mapped list.
     */
    val uiState = MutableStateFlow<UIState<HistoryVideosScreenDataModel>>(UIState.Loading)

    init {
        viewModelScope.launch {
            // collectLatest drops work on an older emission when a newer list arrives; only the
            // newest list reaches uiState.
            historyService.loadHubVideosTab().collectLatest {
                // Only FeaturedVideosViewModel entries are converted. Every other entry passes
                // through as is, so list order and size match the service output.
                val listWithVideoPlayerParams = it.map { contentModel ->
                    if (contentModel is FeaturedVideosViewModel) {
                        HistoryFeaturedVideosModel(
                            title = contentModel.title,
                            // Small featured videos are shown only when both are present
                            smallFeaturedVideos = if (contentModel.firstSmallVideo != null && contentModel.secondSmallVideo != null) {
                                listOf(
                                    contentModel.firstSmallVideo.toVideoCardAndParams(),
                                    contentModel.secondSmallVideo.toVideoCardAndParams()
                                )
                            } else null,
                            mainFeaturedVideo = contentModel.videoCard.run {
                                // The main card is paired with VideoParams for the same id with
                                // autoPlay = true, so it starts playing when opened.
                                VideoCardUiModel(
                                    videoId = id(),
                                    title = VideoTitleUiModel(
                                        coverphotoPlayIcon = R.drawable.ic_play_small,
                                        title = title.toString()
                                    ),
                                    shareUrl = shareUrl,
                                    excerpt = description,
                                    datetime = subtitle,
                                    videoAsset = videoAsset,
                                    videoDuration = duration
                                )
                            } to VideoParams(
                                videoId = contentModel.videoCard.id(),
                                autoPlay = true
                            )
                        )
                    } else {
                        contentModel
                    }
                }
                // An empty list still yields Success, with no items, and not Loading.
                uiState.value = UIState.Success(HistoryVideosScreenDataModel(data = listWithVideoPlayerParams))
            }
        }
    }

    /**
     * Each small card is paired with the card's own videoParams rather than new ones. Default
     * LockedVideoOptions are applied.
     */
    private fun SmallVideoCardViewModel.toVideoCardAndParams() = SmallWideVideoCardModel(
        videoId = id(),
        videoTitle = title.htmlToTrimmedText(),
        videoThumbnailUrl = imageUrl(),
        datetime = description,
        lockedVideoOptions = LockedVideoOptions()
    ) to videoParams
}
