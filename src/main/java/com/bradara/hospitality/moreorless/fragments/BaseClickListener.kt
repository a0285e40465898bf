/*
 * Sends a click to the back action of one of three fragments chosen by mode: 0 treats the target
 * as HighScore, 1 as Info, and any other value as Submit.
 */
package com.bradara.hospitality.moreorless.fragments

import android.view.View
import com.bradara.hospitality.moreorless.util.Util

internal class BaseClickListener(
    private val target: Base,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                (target as HighScore).goBack()
            }

            1 -> {
                (target as Info).goBack()
            }

            else -> {
                (target as Submit).apply {
                    // Only the Submit path pulses the clicked view, so it needs a non-null view.
                    Util.pulseScale(view!!, null)
                    goBack()
                }
            }
        }
    }
}
