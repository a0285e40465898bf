/*
 * Initializes the activity's lazy factory first and then throws unless the call is on the main
 * looper's thread. On success it returns an empty string.
 */
package com.torsano.ui.pager

import android.os.Looper
import com.torsano.domain.entities.StorytellerError

internal class MainThreadCheckTwo(private val activity: BasePagerActivity) : () -> String {
    override fun invoke(): String {
        activity.factoryLazy.value
        if (Thread.currentThread() != Looper.getMainLooper().thread) throw StorytellerError.OperationNotOnMainThreadError()
        return ""
    }
}
