/*
 * Reads the ResultReceiver that the launching intent carries under ARG_RESULT_RECEIVER, returning
 * null when that extra is absent.
 */
package com.torsano.ui.pager

import android.os.ResultReceiver
import androidx.core.content.IntentCompat

internal class ResultReceiverProvider(private val activity: StoryPagerActivity) : () -> ResultReceiver? {
    override fun invoke(): ResultReceiver? {
        return IntentCompat.getParcelableExtra(activity.intent, "ARG_RESULT_RECEIVER", ResultReceiver::class.java)
    }
}
