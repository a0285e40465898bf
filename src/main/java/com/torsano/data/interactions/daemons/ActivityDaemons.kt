/*
 * Runs two daemon threads that drain queues taken from the InteractionService's activityQueues.
 * The user-activity thread collects up to 100 activities and sends them with recordActivityBulk
 * once the queue holds 100 or 5 seconds have passed since the last flush; otherwise it sleeps 500
 * ms. The tracking-pixel thread takes one item at a time and sends a GET to its tracking pixel
 * URL. Both wait for a connection through ConnectivityMonitor before each step. Neither runs until
 * start() is called.
 */
package com.torsano.data.interactions.daemons

import android.content.Context
import com.torsano.data.interactions.InteractionComponent
import com.torsano.data.interactions.InteractionService
import com.torsano.data.platform.BaseLogger
import com.torsano.data.platform.ConditionalLogger
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.remote.api.StorytellerApiService
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

internal class ActivityDaemons(
    interactionService: InteractionService,
    private val authorizedApi: StorytellerApiService,
    private val httpClient: OkHttpClient,
    loggingService: BaseLogger,
    context: Context,
) {

    /**
     * The condition given is ConstantFalseSupplier.FALSE_SUPPLIER, which always returns false.
     */
    private val logger =
        ConditionalLogger(loggingService, ConstantFalseSupplier.FALSE_SUPPLIER)


    /**
     * Construction throws ClassCastException unless the service is also an InteractionComponent.
     */
    private val activityQueue =
        (interactionService as InteractionComponent).activityQueues.activityQueue
    private val trackingQueue =
        (interactionService as InteractionComponent).activityQueues.trackingQueue
    val userActivityThread: Thread
    val trackingPixelThread: Thread
    /**
     * Used only by userActivityThread, so it needs no locking.
     */
    private val pendingBatch = ArrayList<StorytellerUserActivity>(MAX_BATCH_SIZE)
    /**
     * Starting at 0 makes the elapsed time huge on the first pass, so the first check after a
     * connection flushes at once.
     */
    private var lastFlushTime: Long = 0
    private val running = AtomicBoolean(false)
    private val connectivityMonitor = ConnectivityMonitor(context, loggingService)

    init {

        // Created unstarted (start() starts them); each loop runs only while running is true.
        userActivityThread = thread(start = false, isDaemon = true) {
            while (running.get()) {
                connectivityMonitor.awaitConnection()
                val timeSinceLastFlush = System.currentTimeMillis() - lastFlushTime
                val queueSize = activityQueue.size

                if ((queueSize >= MAX_BATCH_SIZE) || timeSinceLastFlush >= FLUSH_INTERVAL_MILLIS) {
                    // take blocks until at least one activity exists, so a flush triggered by time
                    // alone waits here instead of sending an empty batch. drainTo then adds up to
                    // 99 more without blocking.
                    pendingBatch.add(activityQueue.take())
                    logger.debug("Waking up!!", TAG)
                    activityQueue.drainTo(pendingBatch, MAX_BATCH_SIZE - pendingBatch.size)
                    logger.debug("Draining ${pendingBatch.size}", TAG)

                    try {
                        sendBatch(pendingBatch)
                        pendingBatch.clear()
                    } catch (e: Exception) {
                        logger.error("Error when sending activities", tag = TAG, error = e)
                        // A failed batch is appended behind activities queued in the meantime.
                        // lastFlushTime still advances in finally, so the retry waits another 5
                        // seconds unless the queue reaches 100 first.
                        activityQueue.addAll(pendingBatch)
                    } finally {
                        pendingBatch.clear()
                        lastFlushTime = System.currentTimeMillis()
                    }
                } else {
                    logger.debug("Taking nap $NAP_TIME", TAG)
                    Thread.sleep(NAP_TIME)
                }
            }
        }
        userActivityThread.name = "userActivityDaemon"
        userActivityThread.priority = Thread.MAX_PRIORITY


        trackingPixelThread = thread(start = false, isDaemon = true) {
            while (running.get()) {
                try {
                    connectivityMonitor.awaitConnection()
                    val trackingUrl =
                        trackingQueue.take().trackingPixelUrl
                    val request = Request.Builder().url(trackingUrl).get().build()
                    // Only the request matters; the response is closed unread. Any failure is
                    // logged and the loop moves on to the next item.
                    httpClient.newCall(request).execute().close()
                } catch (x: Exception) {
                    logger.error(
                        "tracking pixel request failed", tag = TAG, error = x,
                    )
                }
            }
        }
        trackingPixelThread.name = "trackingPixelDaemon"
    }

    /** Starts both daemons on the first call; later calls do nothing. */
    fun start() {
        // compareAndSet lets only the first caller start the threads, because calling start on a
        // Thread twice throws IllegalThreadStateException.
        if (running.compareAndSet(false, true)) {
            userActivityThread.start()
            trackingPixelThread.start()
        }
    }

    fun sendBatch(pendingBatch: ArrayList<StorytellerUserActivity>) {
        logger.info("Sending ${pendingBatch.size} activities", TAG)
        for (i in pendingBatch) {
            logger.info(i.type.toString(), TAG)
        }
        // Runs synchronously on the calling daemon thread. Anything it throws propagates to the
        // loop's catch, which re-queues the batch.
        authorizedApi.recordActivityBulk(pendingBatch).execute()
    }

    companion object {
        /**
         * For example, 250 queued activities are sent as batches of 100, 100 and 50 on successive
         * passes.
         */
        private const val MAX_BATCH_SIZE = 100
        private const val FLUSH_INTERVAL_MILLIS = 5000
        private const val NAP_TIME: Long = 500
        private const val TAG = "InteractionsDaemon"
    }

}
