package net.norrorel.cm_sdk_android_v3.threading

import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope

/**
 * Where the SDK runs its work: the main thread in the app, the calling thread in tests.
 */
@Keep
interface ThreadingManager {
    fun postDelayed(delay: Long, action: () -> Unit)

    fun runOnMainThread(block: () -> Unit)

    val coroutineScope: CoroutineScope
}
