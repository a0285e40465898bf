/*
 * Shows a detailed player ranking. The screen collects the view model's UI state, and it starts
 * loading by calling init whenever the ranking type changes. Depending on that state it shows an
 * error view, a loading spinner or the content. The content puts a paged list of player cards
 * under a collapsing toolbar that has a back button and the title from the success state.
 */
package com.bradara.feature.playerranking.screens.detailed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.playerranking.models.PlayerCard
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType
import kotlinx.coroutines.flow.Flow
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * The paged flow comes straight from the view model, and state only supplies the toolbar title.
 */
@Composable
internal fun DetailedPlayerRankingContent(
    pagingData: Flow<PagingData<PlayerCard>>,
    state: DetailedRankingScreenState,
    onClickPlayer: (PlayerCard, Int) -> Unit,
    onBackPressed: () -> Unit
) {
    val appBarScaffoldState = rememberCollapsingToolbarScaffoldState()
    // Reading items by index through lazyPagingItems is what makes Paging load further pages as
    // the list scrolls.
    val lazyPagingItems = pagingData.collectAsLazyPagingItems()
    CollapsingToolbarScaffold(
        modifier = Modifier.fillMaxSize(),
        state = appBarScaffoldState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        appBarConfig = AppBarConfig.MediumTitleConfig,
        toolbar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBackPressed) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
                Text(text = state.title.resolveComposable())
            }
        },
        body = {
            LazyColumn {
                // An item can be null while its page is still loading, and such items render
                // nothing.
                items(lazyPagingItems.itemCount) { index ->
                    lazyPagingItems[index]?.let {
                        // The click reports both the card and its position in the paged list.
                        Box(modifier = Modifier.clickable {
                            onClickPlayer(it, index)
                        }) {}
                    }
                }
            }
        }
    )
}

/**
 * The view model defaults to one provided by Hilt, and tests or previews can pass any
 * IDetailedPlayerRankingScreenViewModel.
 */
@Composable
fun DetailedPlayerRankingScreen(
    model: IDetailedPlayerRankingScreenViewModel = hiltViewModel<DetailedPlayerRankingScreenViewModel>(),
    playerRankingType: CustomPlayerRankingType,
    onClickPlayer: (PlayerCard, Int) -> Unit,
    onBackPressed: () -> Unit
) {
    // Collection follows the lifecycle, so state updates stop while the screen is not at least
    // started.
    val uiState by model.state.collectAsStateWithLifecycle()

    // Keyed on playerRankingType, init runs once per type and not on every recomposition.
    LaunchedEffect(playerRankingType) {
        model.init(playerRankingType)
    }

    // The state is captured in a local val so that the Success branch can smart-cast it and read
    // data.
    when (val state = uiState) {
        is UIState.Error -> PkAppError(
            modifier = Modifier.fillMaxSize(),
            data = PkAppErrorData(
                title = ComposeStringBuilder(LocalContext.current.getString(R.string.something_went_wrong_error_message))
            )
        )

        // The success branch passes model.pagingData along with the state's data to the content.
        UIState.Loading -> LoadingProgress()
        is UIState.Success -> DetailedPlayerRankingContent(
            pagingData = model.pagingData,
            state = state.data,
            onClickPlayer = onClickPlayer,
            onBackPressed = onBackPressed
        )
    }
}
