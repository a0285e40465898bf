/*
 * Callback on a successful UI state that marks one anchor chip active by position and hands the
 * rebuilt state to the view model in a coroutine.
 */
package com.bradara.feature.eidos.article

import androidx.lifecycle.viewModelScope

import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.ui.data.ArticleAnchor

import kotlinx.coroutines.launch

class AnchorActiveUpdater(
    val activeUpdate: Boolean,
    val viewModel: ArticleDetailScreenViewModel,
    val activeIndex: Int,
) : (UIState.Success) -> Unit {
    override fun invoke(uiState: UIState.Success) {
        // Index 2 over four chips activates only the third; an out-of-range index activates none.
        val updated: List<ArticleAnchor> = (uiState.data as ArticleDetailUIState).anchorChips.mapIndexed { index, chip ->
            chip.withActive(index == activeIndex)
        }
        val state = (uiState.data as ArticleDetailUIState).copy(
            anchorChips = updated,
            scrollToActive = activeUpdate,
        )
        viewModel.viewModelScope.launch {
            viewModel.setAnchorActiveCoroutine(state)
        }
    }
}
