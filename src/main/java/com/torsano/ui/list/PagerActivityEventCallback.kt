/*
 * Receives screen callback events and discards every one, since invoke does nothing.
 */
package com.torsano.ui.list

import com.torsano.ui.common.ScreenCallbacks

internal class PagerActivityEventCallback : (ScreenCallbacks) -> Unit {
    override fun invoke(event: ScreenCallbacks) {}
}
