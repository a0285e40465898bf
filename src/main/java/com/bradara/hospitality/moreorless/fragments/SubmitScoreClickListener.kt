/*
 * Handles the submit-score button, and both branches log the tap first. Branch 0 starts a CalmeTra
 * login with the game id from resources. Any other branch adds a vote, starts the submission with
 * the activity's backend interface, and pops back to the lobby.
 */
package com.bradara.hospitality.moreorless.fragments

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bradara.euro2016.R
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.ui.MorlTextView
import com.bradara.hospitality.moreorless.util.Tracker

class SubmitScoreClickListener(private val view: MorlTextView, private val submit: Submit, private val branch: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (branch) {
            0 -> {
                Tracker.trackEvent(
                    view.context,
                    Tracker.Screen.Score,
                    Tracker.Event.SubmitScore
                )

                CalmeTra.login(
                    view.context.getString(R.string.morl_game_id),
                    submit.activity as? AppCompatActivity)
            }
            else -> {
                Tracker.trackEvent(
                    view.context,
                    Tracker.Screen.Score,
                    Tracker.Event.SubmitScore
                )

                // Unlike the cast in branch 0, this cast throws if the activity is not a
                // MoreOrLessActivity.
                with((submit.activity as MoreOrLessActivity)) {
                    // The submit request starts before the pop, while the activity is still
                    // available to build the submit data.
                    // The votes are stamped with the signed-in user before they are sent.
                    submit.mainViewModel.addVote(null)
                    // doSubmit comes after addVote, so the vote added just before it is already in
                    // the view model when submission starts.
                    submit.mainViewModel.doSubmit(getBackendInterface(), null)
                    popToTag("morl_lobby")
                }
            }
        }
    }
}
