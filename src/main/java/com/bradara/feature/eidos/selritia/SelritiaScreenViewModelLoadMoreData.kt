/*
 * Loads the next page of posts and merges it into the screen's Success state, using uiState for
 * reads and mutableState for emits. It first sets loadingMore, then fetches a page keyed on the
 * last loaded post id. It then emits the merged state or an Error, and restarts the polling job
 * held in loadJob.
 */
package com.bradara.feature.eidos.selritia

import android.content.Context
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.ui.selritia.SelritiaPostUiModel
import java.io.IOException
import kotlinx.coroutines.launch
import timber.log.Timber

internal suspend fun SelritiaScreenViewModel.loadMoreData(context: Context) {
    val currentState = uiState.value

    val currentData = (currentState as? UIState.Success)?.data
    // A non-Success state gives null currentData. Then neither guard stops the call and no
    // loadingMore flag is set, so the fetch runs with no selriTiaId and no page key.
    if (currentData != null && !currentData.canLoadMore) {
        Timber.d("can't load more. STOP. totalPosts=${currentData.posts.size}")
        return
    } else if (currentData?.loadingMore == true) {
        Timber.d("isLoadingMore already. STOP")
        return
    } else {
        // The flag is set before the suspending load so that a second call made meanwhile stops at
        // the loadingMore check.
        currentData?.let { currentData ->
            mutableState.tryEmit(
                UIState.Success(currentData.copy(loadingMore = true)),
            )
        }
    }

    val originalState = uiState.value as? UIState.Success<SelritiaUiState>

    val totalLoadedPosts: List<SelritiaPostUiModel> = originalState?.data?.posts ?: emptyList()
    val totalLoadedLegacyPosts: List<PostWrapperViewModel<*>> =
        originalState?.data?.postsLegacy ?: emptyList()

    val currentSelritiaId = originalState?.data?.selriTiaId

    try {
        // The page key is the id of the last loaded post. It is null when nothing is loaded yet.
        val lastPostId = totalLoadedPosts.lastOrNull()?.id

        val selritiaData =
            config.loadData(
                context = context,
                args = screenArgs,
                selriTiaId = currentSelritiaId,
                pageSizeKey = lastPostId,
                shouldFetchPlayerRatings = hasPlayersToWatch,
                competitionTheme = competitionThemeLazy.value,
            )

        // An empty page leaves an existing Success state as it is, but for ending its load. Only a
        // non-Success state becomes Error.
        if (selritiaData.posts.isNotEmpty()) {
            // New-page posts come first. distinctBy keeps the first copy of an id, so new page [c,
            // d] with loaded [a, b, c] gives [c, d, a, b]. Legacy posts are joined without
            // removing duplicates.
            val data =
                SelritiaUiState(
                    competitionId = screenArgs.competitionId,
                    selriTiaId = selritiaData.selriTiaId,
                    seasonYear = screenArgs.seasonYear ?: "",
                    postsLegacy = selritiaData.postsLegacy + totalLoadedLegacyPosts,
                    posts =
                        (selritiaData.posts + totalLoadedPosts).distinctBy { it.id },
                    lastPostId = selritiaData.posts.lastOrNull()?.id,
                    loadingMore = false,
                    canLoadMore = selritiaData.canLoadMore,
                    // An older page keeps the news button as it was; the first page has none.
                    displayNewsButton = originalState?.data?.displayNewsButton ?: false,
                )
            mutableState.tryEmit(
                UIState.Success(data),
            )
            // The theme is read once here, so the polling coroutine uses the value from this load.
            val currentLiveApi = competitionThemeLazy.value
            // The earlier polling job is cancelled before a new one takes its place in loadJob.
            loadJob?.cancel()
            loadJob =
                viewModelScope.launch(dispatcher) {
                    startPolling(
                        args = screenArgs,
                        context = context,
                        competitionTheme = currentLiveApi,
                    )
                }
        } else if (uiState.value !is UIState.Success<*>) {
            mutableState.tryEmit(
                UIState.Error(IOException("Loading error")),
            )
        } else {
            (uiState.value as? UIState.Success<SelritiaUiState>)?.let {
                mutableState.tryEmit(UIState.Success(it.data.copy(loadingMore = false)))
            }
        }
    } catch (_: Exception) {
        // Any failure, including from loadData, replaces even a populated Success state with
        // Error.
        mutableState.tryEmit(
            UIState.Error(IOException("Loading error")),
        )
    }
}
