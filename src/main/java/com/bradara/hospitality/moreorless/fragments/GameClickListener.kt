/*
 * Routes taps on a Game screen by type: 0 pulses the view and goes back, 1 answers "more", 2
 * answers "less", and any other value shows the next question.
 */
package com.bradara.hospitality.moreorless.fragments

import android.view.View
import com.bradara.hospitality.moreorless.util.Util

class GameClickListener(val fragment: Game, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                Util.pulseScale(v, null)
                fragment.goBack()
            }
            1 -> fragment.onAnswerSelected("more")
            2 -> fragment.onAnswerSelected("less")
            else -> fragment.showNextQuestion()
        }
    }
}
