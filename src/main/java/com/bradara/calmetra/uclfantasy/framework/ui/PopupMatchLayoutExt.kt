/*
 * Colours a match minute or status text by cancel state: cancelled and abandoned share one colour,
 * and postponed and suspended share another. A null state gets the regular text colour. Any other
 * state leaves the view's current colour as it is.
 */
package com.bradara.calmetra.uclfantasy.framework.ui

import android.widget.TextView
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.profile.MatchCancelState

fun handleMinuteOrCancelStateTextViewStyle(textView: TextView, matchCancelState: MatchCancelState?) {
    if (matchCancelState != null) {
        when (matchCancelState) {
            MatchCancelState.CANCELLED, MatchCancelState.ABANDONED -> {
                textView.setTextColor(
                    textView.context.getContextCompactColor(R.color.uclfantasy_popup_cancelled_abandoned_color)
                )
            }
            MatchCancelState.POSTPONED, MatchCancelState.SUSPENDED -> {
                textView.setTextColor(
                    textView.context.getContextCompactColor(R.color.uclfantasy_popup_postponed_suspended_color)
                )
            }
            else -> {
                // no-op
            }
        }
    } else {
        // Only a null state resets the colour, so a view styled for an earlier state keeps that
        // colour when it is given another non-null state outside the four handled ones.
        textView.setTextColor(
            textView.context.getContextCompactColor(R.color.uclfantasy_text02_on_light)
        )
    }
}
