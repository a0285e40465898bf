/*
 * Handles Leaderboard clicks: mode 0 logs a play-again event and pulses the view, passing it the
 * play-again action; other modes go back.
 */
package com.bradara.hospitality.moreorless.fragments

import android.view.View
import com.bradara.hospitality.moreorless.util.Tracker
import com.bradara.hospitality.moreorless.util.Util

class LeaderboardClickListener(
    private val target: Leaderboard,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> { // play again
                Tracker.trackEvent(target.context, Tracker.Screen.ScoreLeaderboard, Tracker.Event.PlayAgain)
                // The view is asserted non-null here.
                Util.pulseScale(view!!, LeaderboardAction(target, 1))
            }

            else -> {
                target.goBack()
            }
        }
    }
}
