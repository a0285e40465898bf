/*
 * Reacts to results on the submit screen, with the branch number choosing the path. Branch 0
 * compares the view model's count with the session's points to decide between leaving and going
 * back. Any other branch hands off to the submit screen's onSubmitted.
 */
package com.bradara.hospitality.moreorless.fragments

import com.bradara.hospitality.moreorless.MoreOrLessActivity

class SubmitResultHandler(private val submit: Submit, private val branch: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                // The count must already be set, because a null value throws here.
                val userBestScore = submit.mainViewModel.count.value!!
                val session = submit.mainViewModel.session.value
                val sessionPoints = session?.userPoints ?: 0

                // Example: a count of 12 against 10 points goes to the lobby if the quiz is
                // closed, or to the finish-game prompt otherwise. A count of 10 against 10 pops to
                // the lobby and resets. With no session, the points count as 0.
                if (userBestScore > sessionPoints) {
                    val currentSession = submit.mainViewModel.session.value
                    if (currentSession?.isQuizClosed == true) {
                        submit.returnToLobby()
                    } else {
                        (submit.activity as MoreOrLessActivity).showFragment(Close.finishGamePrompt(), null)
                    }
                } else {
                    (submit.activity as MoreOrLessActivity).popToTag("morl_lobby")
                    submit.mainViewModel.reset()
                }
            }
            else -> {
                submit.onSubmitted()
            }
        }
    }
}
