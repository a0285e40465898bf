/*
 * Turns a failed load job's throwable into an Error state; normal completion leaves uiState
 * unchanged.
 */
package com.bradara.android.core.ui.club

import com.bradara.feature.core.utils.UIState

class LoadDataErrorHandler(private val viewModel: ClubDetailFragmentViewModel): (Throwable?)->Unit {
    override fun invoke(throwable: Throwable?) {
        throwable?.let {
            viewModel.uiState.value = UIState.Error(e = it)
        }
    }
}
