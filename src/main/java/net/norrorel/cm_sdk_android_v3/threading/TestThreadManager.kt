/*
 * Runs every ThreadingManager request synchronously on the calling thread: postDelayed ignores its
 * delay, and the coroutine scope uses Dispatchers.Unconfined.
 */
package net.norrorel.cm_sdk_android_v3.threading

import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Keep
class TestThreadManager : ThreadingManager {
    override fun postDelayed(delay: Long, action: () -> Unit) {
        action()
    }

    override fun runOnMainThread(block: () -> Unit) {
        block()
    }

    override val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Unconfined)
}
