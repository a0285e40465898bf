/*
 * Holds the process lifecycle owner and the logger used during initialization, plus a nullable
 * reference to the init job, if one is set.
 */
package com.torsano.device.init

import androidx.lifecycle.LifecycleOwner
import com.torsano.data.platform.BaseLogger
import kotlinx.coroutines.Job

internal class StorytellerInitializer2(
    val processLifecycleOwner: LifecycleOwner,
    val loggingService: BaseLogger
) {
    companion object {
    }

    var initJob: Job? = null

}
