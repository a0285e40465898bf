/*
 * Clears the scroll-to-top flag after it has been handled; without a success state nothing
 * changes.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.utils.UIState

internal fun HomeFeedV2ViewModel.resetScrollToTop() {
    val success = mutableUiState.value as? UIState.Success<HomeFeedUiState> ?: return
    mutableUiState.value = UIState.Success(success.data.copy(scrollToTop = false))
}
