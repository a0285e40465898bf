/*
 * Routes taps for a Close screen by type: 0 pulses the tapped view and then goes back, 1 closes
 * the fragment, and any other value goes back.
 */
package com.bradara.hospitality.moreorless.fragments

import android.view.View
import com.bradara.hospitality.moreorless.util.Util

class CloseClickListener(val fragment: Close, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                Util.pulseScale(v, null)
                fragment.goBack()
            }
            1 -> fragment.closeFragment()
            else -> fragment.goBack()
        }
    }
}
