/*
 * Sends a poll vote, tracks it as a card click, and swaps the voted poll's card in the Success
 * state for one built from the stored result.
 */
package com.bradara.feature.eidos.selritia

import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.feature.eidos.ui.components.poll.PollCardUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaPollUiModel

internal suspend fun SelritiaScreenViewModel.onPollVote(
    pollId: String,
    nodeId: String,
    answerId: String,
) {
    // A null vote result stops here, before any tracking or state change.
    val storedPollData =
        pollService.get().vote(
            pollId = pollId,
            nodeId = nodeId,
            userAnswerId = answerId,
        ) ?: return
    val pollCardUiModel = PollCardUiModel.fromStoredPoll(storedPollData, emptyList())

    val tracking =
        SelritiaPostsTracking.buildPollCard(
            id = pollCardUiModel.pollId,
            index = null,
            title = pollCardUiModel.title,
            competitionId = competitionId,
        )
    CardClickTracker.trackCardClick(tracking)

    // Without a Success state the vote is still tracked, but nothing is emitted.
    val stateOld = (uiState.value as? UIState.Success<SelritiaUiState>)?.data ?: return
    val newList =
        stateOld.posts.map { post ->
            if (post is SelritiaPollUiModel && post.pollCardUiModel.pollId == pollId) {
                // fromStoredPoll was given no tags, so the card's existing tags are copied over.
                // Only posts whose poll id matches are replaced.
                SelritiaPollUiModel.withPollCard(
                    post,
                    pollCardUiModel.copy(tags = post.pollCardUiModel.tags),
                )
            } else {
                post
            }
        }
    mutableState.tryEmit(
        UIState.Success(stateOld.copy(posts = newList)),
    )
}
