/*
 * Tracks whether the device has an active network connection and lets threads block until it does.
 * A registered ConnectivityReceiver calls onConnectivityChanged on each connectivity broadcast.
 * That method re-reads the active network under the lock and signals the condition.
 * awaitConnection waits on that condition while connected is false. The starting state is read
 * once in init.
 */
package com.torsano.data.interactions.daemons

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import com.torsano.data.platform.BaseLogger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class ConnectivityMonitor(context: Context, private val logger: BaseLogger) {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as
            ConnectivityManager

    private val lock = ReentrantLock()
    private val connectedCondition = lock.newCondition()
    var connected = false
        private set

    init {
        // Register the BroadcastReceiver for connectivity changes
        ContextCompat.registerReceiver(
            context,
            ConnectivityReceiver(this),
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
            ContextCompat.RECEIVER_EXPORTED
        )

        // Set the initial connection state
        val isInitiallyConnected = connectivityManager.activeNetworkInfo?.isConnected ?: false
        lock.withLock {
            connected = isInitiallyConnected
            connectedCondition.signalAll()
        }
    }

    /** Called by [ConnectivityReceiver] when the network changes; wakes the waiting threads. */
    internal fun onConnectivityChanged() {
        val isConnected = connectivityManager.activeNetworkInfo?.isConnected ?: false
        // Writing and signalling under the same lock that awaitConnection holds while checking
        // prevents a wakeup being lost between its check and its await.
        lock.withLock {
            connected = isConnected
            connectedCondition.signalAll()
        }
    }

    @Throws(InterruptedException::class)
    fun awaitConnection() {
        lock.withLock {
            // The loop re-checks after every wakeup, because a signal can come from a change that
            // still leaves the device disconnected.
            while (!connected) {
                logger.debug("No network - sleeping", "InteractionsDaemon")
                // await releases the lock while waiting. An interrupt throws InterruptedException
                // out to the caller.
                connectedCondition.await()
            }
            logger.debug("Is Connected", "InteractionsDaemon")
        }
    }

}
