/*
 * Runs work on the Android main thread: posts go through one lazily created main-looper Handler,
 * and coroutines use a scope on Dispatchers.Main.
 */
package net.norrorel.cm_sdk_android_v3.threading

import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Keep
class MainThreadManager : ThreadingManager {

    override fun postDelayed(delay: Long, action: () -> Unit) {
        mainHandler.postDelayed({ action() }, delay)
    }

    override fun runOnMainThread(block: () -> Unit) {
        // Callers already on the main thread run the block synchronously, while other threads have
        // it queued behind pending main-thread messages.
        val isOnMainThread = Looper.myLooper() == Looper.getMainLooper()
        if (isOnMainThread) {
            block()
        } else {
            mainHandler.post { block() }
        }
    }

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override val coroutineScope: CoroutineScope

    init {
        coroutineScope = CoroutineScope(Dispatchers.Main)
    }
}
