/*
 * Launches LoadFollowCategoryStatusLambda on the view model scope and passes it the new
 * coroutine's scope. invoke returns without waiting for it.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.lifecycle.viewModelScope
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import kotlinx.coroutines.launch

class ListLoadedHandler(private val viewModel: ClipTabViewModel) {

    suspend operator fun invoke(list: List<ClipModel?>) {
        viewModel.viewModelScope.launch {
            com.torsano.cliprefactoring.presentation.clip.tabs.LoadFollowCategoryStatusLambda(viewModel)(this)
        }
    }
}
