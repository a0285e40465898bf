/*
 * Collects the activity's heads-up events while it is started, stopping on stop and restarting on
 * each new start.
 */
package com.bradara.ucl.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class MainActivityHeadsUpListener(
    private val activity: MainActivity,
) {
    suspend fun run() = activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.collectHeadsUp(activity)
    }
}
