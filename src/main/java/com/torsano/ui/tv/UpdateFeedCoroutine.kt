/*
 * Folds a received feed into the view model's state; a null feed starts the page loader instead
 * and leaves state untouched, otherwise the pager position, pagination flag and first-page number
 * are set.
 */
package com.torsano.ui.tv

import androidx.lifecycle.viewModelScope
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Processes a freshly-received [ClipFeedModel] and updates
 * [ClipTvViewModel.stateFlow] accordingly.  If [feedModel] is `null`,
 * [ClipPageLoader] is launched in the view model's scope instead.
 */
internal class UpdateFeedCoroutine(
    private val feedModel: ClipFeedModel?,
    private val viewModel: ClipTvViewModel
) {
    suspend operator fun invoke() {
        val collectionId = viewModel.collectionId
        val updater = viewModel.stateFlow
        val clipFeed = feedModel

        if (clipFeed == null) {
            viewModel.viewModelScope.launch {
                ClipPageLoader(viewModel)()
            }
            return
        }

        val clips = clipFeed.clips

        // Pager opens on the first clip whose id equals collectionId; no match or a null
        // collectionId gives position 0.
        val insertId = collectionId?.let { id ->
            clips.indexOfFirst { clip -> clip.id == id }
                .takeIf { index -> index >= 0 } ?: 0
        } ?: 0

        // An empty feed on page 0 is not a first page, so it keeps the stored canPaginate and page
        // number.
        val firstPage = viewModel.pageNumber == 0 && clips.isNotEmpty()
        val pagingConfig = updater.value.pagingConfig

        val canPaginate = if (firstPage) {
            pagingConfig != null && clips.size >= pagingConfig.pageSize
        } else {
            updater.value.canPaginate
        }

        if (firstPage) {
            val pagesLoaded = clips.size
            // Ceiling division: 25 clips with pageSize 10 give (25 + 9) / 10 = 3; pageSize 0 or
            // null config falls back to 1.
            val calculatedPage = pagingConfig
                ?.takeIf { it.pageSize > 0 }
                ?.let { (pagesLoaded + it.pageSize - 1) / it.pageSize }
                ?.takeIf { it >= 1 }

            viewModel.pageNumber = calculatedPage ?: 1
        }

        updater.update {
            it.copy(
                isLoading = false,
                clipFeed = clipFeed,
                initialPagerPosition = insertId,
                canPaginate = canPaginate,
                listState = ListScrollState.IDLE
            )
        }
    }
}
