/*
 * Dispatches Lobby clicks by mode: 0 pulses and goes back, 1 reinitialises the model, 2 opens the
 * leaderboard, 3 and 4 both open the game, 5 starts a login with the game id string, and any other
 * value pulses and opens the high scores.
 */
package com.bradara.hospitality.moreorless.fragments

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bradara.euro2016.R
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.util.Util

class LobbyClickListener(
    private val target: Lobby,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                Util.pulseScale(view!!, null)
                target.goBack()
            }

            1 -> {
                // The title reloads the session.
                target.initModel()
            }

            2 -> {
                (target.activity as MoreOrLessActivity).showFragment(Leaderboard(), null)
            }

            3 -> {
                (target.activity as MoreOrLessActivity).showFragment(Game(), "morl_game")
            }

            4 -> {
                (target.activity as MoreOrLessActivity).showFragment(Game(), "morl_game")
            }

            5 -> {
                // If the cast fails, null is passed as the activity instead of throwing.
                CalmeTra.login(view!!.context.getString(R.string.morl_game_id), target.activity as? AppCompatActivity)
            }

            else -> {
                Util.pulseScale(view!!, null)
                (target.activity as MoreOrLessActivity).showFragment(HighScore(), null)
            }
        }
    }
}
