/*
 * Handles the play-again button on the score screen. It logs the tap, then returns to the lobby if
 * the session's quiz is closed. Otherwise it either opens a confirmation prompt or pops straight
 * back to the game screen and resets the view model.
 */
package com.bradara.hospitality.moreorless.fragments

import android.view.View
import androidx.core.os.bundleOf
import com.bradara.euro2016.R
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.util.Tracker

class PlayAgainClickListener(private val submit: Submit, private val requiresCancel: Boolean) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.trackEvent(
            submit.context,
            Tracker.Screen.Score,
            Tracker.Event.PlayAgain
        )

        // A missing session counts as not closed, so play-again goes on instead of returning to
        // the lobby.
        if (submit.mainViewModel.session.value?.isQuizClosed == true) {
            submit.returnToLobby()
        } else {
            if (requiresCancel) {
                (submit.activity as MoreOrLessActivity).showFragment(Close().apply {
                    // Along with the cancel texts, the prompt receives the game tag under the
                    // prompt_pop_to_tag key.
                    arguments = bundleOf(
                        "prompt_question" to R.string.morl_submit_cancel,
                        "prompt_label_yes" to R.string.morl_submit_cancel_yes_label,
                        "prompt_label_no" to R.string.morl_submit_cancel_no_label,
                        "prompt_pop_to_tag" to "morl_game"
                    )
                }, null)
            } else {
                (submit.activity as MoreOrLessActivity).popToTag("morl_game")
                // The reset runs after the pop to the game tag, so the game screen starts from a
                // cleared view model.
                submit.mainViewModel.reset()
            }
        }
    }
}
