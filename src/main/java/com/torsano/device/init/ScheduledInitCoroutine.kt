/*
 * Runs the given initialization action, first writing an info log line when the initializer's
 * logger is enabled.
 */
package com.torsano.device.init

import android.util.Log
import com.torsano.InitializeStorytellerAction

internal suspend fun scheduledInitCoroutine(
    thisInitializer: StorytellerInitializer2,
    initAction: InitializeStorytellerAction
) {
    if (thisInitializer.loggingService.enabled) {
        Log.i("StorytellerInitializer", "Launching scheduled init")
    }

    initAction()
}
