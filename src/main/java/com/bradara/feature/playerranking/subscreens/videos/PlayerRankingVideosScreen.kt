/*
 * Renders a competition's player-ranking videos. The screen asks its view model to load them
 * whenever the competition id changes and collects the view model's state while the lifecycle is
 * active. It then shows a loading page, a padded list of video cards, or an empty-state message.
 * Cards call openVideo with the video id, stream URL and title. The view model defaults to a
 * Hilt-provided VideosViewModel, but any IVideosViewModel can be passed in.
 */
package com.bradara.feature.playerranking.subscreens.videos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.LocalDependencies
import com.bradara.android.core.component.ui.compose.video.VideoCard
import com.bradara.android.core.component.ui.compose.video.VideoCardModel
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.base.LoadingPage
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState

@Composable
fun Content(
    videos: List<VideoCardModel>,
    openVideo: (String, String, String) -> Unit,
) {
    // Item spacing equals the vertical content padding, so the outer cards sit as far from the
    // edges as from each other.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            vertical = UefaTheme.sizes.spacing.xs,
            horizontal = UefaTheme.sizes.spacing.m,
        ),
        verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.xs),
    ) {
        items(videos) { video ->
            Row(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                // Only wide cards carry a stream, and only videos with a stream can be opened, so
                // the others get no card.
                (video as? VideoCardModel.WideVideoCardModel)?.streamUrl?.let { streamUrl ->
                    VideoCard(
                        model = video,
                        onClick = { openVideo(video.id, streamUrl, video.title) },
                    )
                }
            }
        }
    }
}

@Composable
fun PlayerRankingVideosScreen(
    competitionId: String,
    viewModel: IVideosViewModel = hiltViewModel<VideosViewModel>(),
    openVideo: (String, String, String) -> Unit,
) {
    // Collection pauses while the screen is below STARTED, and the latest value is picked up again
    // on return.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on competitionId, the load runs on first composition and again only when the id
    // changes, not on every recomposition.
    LaunchedEffect(competitionId) {
        viewModel.loadPlayerRankingVideos(competitionId)
    }

    when (val state = uiState) {
        is UIState.Loading -> {
            LoadingPage()
        }

        is UIState.Success -> {
            // With VideosViewModel this list is never empty, because it reports an empty result as
            // Error.
            Content(state.data.videos, openVideo)
        }

        is UIState.Error -> {
            // Error covers both a null response and an empty list, so the text says no videos are
            // available. The cast throws if the provided UI resources are not CoreUiResources.
            PkAppError(
                Modifier.fillMaxSize(),
                PkAppErrorData(
                    ComposeStringBuilder(
                        LocalContext.current.getString(R.string.player_ranking_no_videos_available)
                    ),
                    (LocalDependencies.current.uiResources.getUiResources() as CoreUiResources).getEmptyGoal(),
                ),
            )
        }
    }
}
