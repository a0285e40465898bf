/*
 * Renders the videos tab of the history hub. The screen collects its view model's state and, once
 * that state is Success, passes the model to Content, which draws each entry according to its
 * runtime type. Taps on featured videos and carousels go back to the view model's onVideoClick
 * with VideoParams. Loading and any other state draw nothing.
 */
package com.bradara.android.core.history.presentation.hub.videos

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.android.core.history.components.HistoryFeaturedVideos
import com.bradara.android.core.history.components.HistoryVideoCarouselComponent
import com.bradara.android.core.history.presentation.hub.model.HistoryFeaturedVideosModel
import com.bradara.android.core.history.presentation.hub.model.HistoryScreenGeneralData
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryVideoCarouselCardViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySrpBannerImpl
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState

@Composable
internal fun HistoryVideosScreen(
    generalScreenData: HistoryScreenGeneralData,
    viewModel: HistoryVideosViewModel = hiltViewModel()
) {
    // The theme from the shared screen data wraps the whole tab, so nested components read their
    // tokens from it.
    provideTheme(generalScreenData.theme) {
        val state by viewModel.uiState.collectAsState()
        // Copied into a local val so the smart cast to Success works on the delegated state.
        when (val current = state) {
            is UIState.Success -> Content(current.data, viewModel::onVideoClick)
            else -> Unit
        }
    }
}

/**
 * Stateless: it takes the model and the click callback, so it can run without a view model.
 */
@Composable
fun Content(
    model: HistoryVideosScreenDataModel,
    onVideoClick: (VideoParams) -> Unit,
) {
    LazyColumn {
        // No key is passed, so items are tracked by position. An entry of an unhandled type draws
        // nothing but still takes a lazy slot.
        items(model.data) { item ->
            when (item) {
                is HistoryFeaturedVideosModel -> {
                    HistoryFeaturedVideos(
                        model = item,
                        onClick = onVideoClick
                    )
                }

                is HistoryVideoCarouselCardViewModel -> HistoryVideoCarouselComponent(item, onVideoClick = onVideoClick)
                is HistorySrpBannerImpl -> AdBannerComponent(Modifier.padding(horizontal = UefaTheme.sizes.spacing.m), item.adBanner)
                else -> Unit
            }
        }
    }
}
