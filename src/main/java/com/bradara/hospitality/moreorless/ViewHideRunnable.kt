/*
 * Sets the given FrameLayout to GONE when run, and either value of mode gives the same result.
 */
package com.bradara.hospitality.moreorless

import android.view.View
import android.widget.FrameLayout

class ViewHideRunnable(val view: FrameLayout, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                view.visibility = View.GONE
            }
            else -> {
                view.visibility = View.GONE
            }

        }
    }
}
