/*
 * Provides the two follow-up actions of a Leaderboard: mode 0 reloads the list from page 1 inside
 * the view model's scope after a submit, and any other mode starts another round.
 */
package com.bradara.hospitality.moreorless.fragments

import androidx.lifecycle.viewModelScope
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import kotlinx.coroutines.launch

internal class LeaderboardAction(
    private val leaderboard: Leaderboard,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> { // after the score is submitted
                leaderboard.run {
                    mainViewModel.viewModelScope.launch {
                        // The leaderboard is read again from its first page, with the new score.
                        loadLeaderboard(1)
                    }
                }
            }

            else -> { // play again
                leaderboard.run {
                    // A closed quiz sends the user back to the lobby; otherwise the stack is
                    // popped to the morl_game entry and the view model is reset for a fresh round.
                    if (mainViewModel.session.value?.isQuizClosed == true) {
                        returnToLobby()
                    } else {
                        (activity as MoreOrLessActivity).popToTag("morl_game")
                        mainViewModel.reset()
                    }
                }
            }
        }
    }
}
