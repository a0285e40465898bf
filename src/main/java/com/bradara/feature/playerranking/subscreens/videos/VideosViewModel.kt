/*
 * Loads a competition's video stories from the Eidos remote source in the current language and
 * publishes them as screen state. Each load cancels the previous one, runs in viewModelScope and
 * maps every returned item to a wide video card. It emits Success with the cards, or Error when
 * the response is null or empty. State starts as Loading and is not reset on later loads, so the
 * previous result stays visible until the new one is emitted.
 */
package com.bradara.feature.playerranking.subscreens.videos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.formatTime
import com.bradara.android.core.component.ui.compose.video.VideoCardModel
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.source.loadPlayerRankingVideos
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class VideosViewModel @Inject constructor(
    private val environment: Environment,
    private val eidosRepository: EidosRepository
) : ViewModel(), IVideosViewModel {

    /**
     * Starts at Loading so the screen shows the loading page until the first load emits.
     */
    override val state: MutableStateFlow<UIState<PlayerRankingVideosScreenState>> =
        MutableStateFlow(UIState.Loading)

    private var loadJob: Job? = null

    override fun loadPlayerRankingVideos(competitionId: String) {
        // Cancelling first stops an older, slower response from overwriting the result for a newer
        // competition id.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The Performance Zone's video stories of the competition.
            val responseData = eidosRepository.remoteDataSource.loadPlayerRankingVideos(
                KIND_VIDEO,
                LanguageHelper.getCurrentLanguageString(),
                competitionId
            )
            // Map the videos to UIState.Success if there are any, otherwise to UIState.Error
            val uiState: UIState<PlayerRankingVideosScreenState> =
                responseData?.let { videos ->
                    val videoCardModels = videos.map {
                        // Height and width become null when media info is missing or the text is
                        // not a number: "720" gives 720.0, but "auto" gives null. Duration goes
                        // through formatTime and stays null when absent.
                        VideoCardModel.WideVideoCardModel(
                            id = it.contentId,
                            height = it.attributes.mediaInfo?.height?.toDoubleOrNull(),
                            width = it.attributes.mediaInfo?.width?.toDoubleOrNull(),
                            title = it.getDisplayTitle().htmlToTrimmedText(),
                            backgroundImageUrl = it.getImageUrl(environment),
                            duration = it.mediaDuration?.let { seconds -> formatTime(seconds) },
                            streamUrl = it.mediaUrl,
                            aspectRatio = it.aspectRatio
                        )
                    }
                        .toList()

                    if (videoCardModels.isNotEmpty()) {
                        UIState.Success(
                            data = PlayerRankingVideosScreenState(
                                videos = videoCardModels
                            )
                        )
                    } else {
                        UIState.Error()
                    }
                } ?: UIState.Error()

            state.emit(uiState)
        }
    }

    private companion object {
        // The search kind of video stories, as the in-the-zone screen asks for them.
        const val KIND_VIDEO = "Video"
    }
}
