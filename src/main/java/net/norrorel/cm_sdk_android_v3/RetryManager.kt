package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep
import net.norrorel.cm_sdk_android_v3.threading.ThreadingManager

/**
 * Retries a failed page step a few times, each after a longer wait. retry() reports false to its
 * completion once the attempts are used up; reset() starts counting again after a success.
 */
@Keep
internal class RetryManager(
    private val threadingManager: ThreadingManager,
    private val retryAction: (completion: (Boolean) -> Unit) -> Unit,
    private val maxRetries: Int = 3,
    private val retryDelayMillis: Long = 1000L,
) {
    private var attempts = 0

    fun reset() {
        attempts = 0
    }

    fun retry(completion: (Boolean) -> Unit) {
        if (attempts >= maxRetries) {
            completion(false)
            return
        }
        attempts++
        threadingManager.postDelayed(retryDelayMillis * attempts) { retryAction(completion) }
    }
}
