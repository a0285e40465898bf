/*
 * Fetches the follow category status through the view model's use case repository and stores it as
 * followCategoryStatus in uiStateFlow.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.cliprefactoring.domain.model.followcategory.FollowCategoryStatusModel
import com.torsano.remote.common.result.OperationResult.Failure
import com.torsano.remote.common.result.OperationResult.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class LoadFollowCategoryStatusLambda(val viewModel: ClipTabViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A Failure is stored as FollowCategoryStatusModel(null) rather than skipped, so uiState
        // is written on both outcomes.
        val status = when (val result =
            viewModel.followCategoryStatusUseCase.repository.getStatus()) {
            is Failure -> FollowCategoryStatusModel(null)
            is Success -> result.value
        }
        viewModel.uiStateFlow.update { it.copy(followCategoryStatus = status) }
    }
}
