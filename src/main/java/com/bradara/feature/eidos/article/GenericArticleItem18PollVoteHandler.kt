/*
 * Handles a poll vote by finding the poll in the current article state and handing the rest of the
 * work to ArticleDetailScreenViewModelOnPollVote1 in a coroutine.
 */
package com.bradara.feature.eidos.article

import androidx.lifecycle.viewModelScope
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.ui.data.PollItem
import kotlinx.coroutines.launch

class GenericArticleItem18PollVoteHandler(
    private val viewModel: ArticleDetailScreenViewModel
) : Function3<String, String, String, Unit> {
    override fun invoke(pollId: String, nodeId: String, answerId: String) {
        // When the state is not a Success, the vote is dropped without any feedback. The data is
        // then cast to ArticleDetailUIState, which throws if it holds another type.
        val success = viewModel.uiState.value as? UIState.Success<*> ?: return
        val currentState = success.data as ArticleDetailUIState
        // Example: if articleData holds a non-poll item, then a poll with id a, then a poll with
        // id b, a vote for b gives index 2. The state, index and old item are captured before
        // launch, so the coroutine works from this snapshot.
        val index = currentState.articleData.indexOfFirst {
            it is PollItem && it.pollDetail.id == pollId
        }
        if (index < 0) return
        val oldItem = currentState.articleData[index] as PollItem
        viewModel.viewModelScope.launch {
            ArticleDetailScreenViewModelOnPollVote1(
                viewModel = viewModel,
                pollId = pollId,
                nodeId = nodeId,
                answerId = answerId,
                state = success,
                index = index,
                oldItem = oldItem
            )
        }
    }
}
