/*
 * Plays one video from an article inside a competition theme. ArticleVideoScreenParams become
 * VideoParams in single-video mode. Those VideoParams build a Hilt VideosListViewModel, while
 * EditorialArticleViewModel only supplies the theme provider. A page index starts at 1, and the
 * player screen's callbacks switch it between 1 and 2. The close callback is passed through
 * unchanged.
 */
package com.bradara.calmetra.ui.shared.editorial

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.eidos.video.VideoPlayerListScreen
import com.bradara.feature.eidos.video.VideosListViewModel

@Composable
internal fun ArticleVideoScreen(
    params: ArticleVideoScreenParams,
    close: () -> Unit
) {
    val videoParams = remember(params) {
        VideoParams(
            competitionId = params.competitionId,
            videoId = params.videoId,
            videoTitle = params.screenTitle,
            sponsorCode = params.sponsorCode,
            singleVideoMode = true
        )
    }
    val viewModel = hiltViewModel<EditorialArticleViewModel>()
    // Keyed by video id plus title, so each video gets its own view model. The !! throws if
    // VideoParams has no competition id.
    val videosListViewModel = hiltViewModel<VideosListViewModel, VideosListViewModel.Factory>(
        key = videoParams.videoId + videoParams.videoTitle,
        creationCallback = { factory ->
            factory.create(videoParams, videoParams.competitionId!!)
        }
    )
    // The theme is recomputed only when the competition code or phase changes. A phase name is
    // mapped through fromName, and a null phase stays null.
    val theme = remember(videoParams.competitionCode, videoParams.phase) {
        val competitionPhase = videoParams.phase?.let { ThemeCompetitionPhase.fromName(it) }
        viewModel.themeProvider.getThemeForCompetition(videoParams.competitionCode, competitionPhase = competitionPhase)
    }
    // Held with remember, so the page goes back to 1 whenever this composable leaves and re-enters
    // composition.
    val state = remember { mutableIntStateOf(1) }
    provideTheme(theme = theme) {
        VideoListContent(
            model = videosListViewModel,
            state = state,
            close = close
        )
    }
}

@Composable
private fun VideoListContent(
    model: VideosListViewModel,
    state: MutableIntState,
    close: () -> Unit
) {
    // The arguments are positional. The first lambda moves to page 2 and the second to page 1, so
    // swapping them would swap which action selects which page.
    VideoPlayerListScreen(
        model,
        state.intValue,
        { state.setPageStateTwo() },
        { state.setPageStateOne() },
        close
    )
}

private fun MutableIntState.setPageStateOne() {
    intValue = 1
}
private fun MutableIntState.setPageStateTwo() {
    intValue = 2
}
