/*
 * Fetches the receiver's playback queue over the queue namespace and hands it to a callback.
 * getPlaylist snapshots the media currently playing, then on an IO coroutine asks the receiver for
 * all item ids and requests their details in batches. It puts the snapshot in place of the
 * matching entry and marks it as the head. asyncHandler must be assigned and a session stored
 * before getPlaylist does anything. stopListening detaches the queue callbacks and cancels the
 * most recently started fetch.
 */
package com.alletec.doris.chromecast.auth.messenger.handler

import android.util.Log
import com.alletec.doris.chromecast.auth.messenger.handler.base.AsyncMessageHandler
import com.alletec.doris.chromecast.auth.messenger.handler.base.CastMessageListener
import com.alletec.doris.chromecast.auth.messenger.message.MessageNamespace
import com.alletec.doris.chromecast.auth.messenger.message.MessageType
import com.alletec.doris.entity.Queue
import com.alletec.doris.entity.QueueItem
import com.google.android.gms.cast.framework.CastSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Cast queue message handler.
 */
internal class CastQueueMessageHandler : CastMessageListener {
    companion object {
        /**
         * Ids per detail request; for example, 45 ids become requests of 20, 20 and 5.
         */
        private const val CHUNK_SIZE = 20
    }

    lateinit var asyncHandler: AsyncMessageHandler
    var session: CastSession? = null
    /**
     * Only the latest launched fetch is kept, so earlier ones cannot be cancelled from here.
     */
    private var job: Job? = null

    /**
     * Gets playlist.
     *
     * @param callback receives the [Queue]
     */
    fun getPlaylist(callback: (Queue) -> Unit) {
        // With no stored session, this returns without ever invoking the callback.
        val currentSession = session ?: return

        // Get current item early
        val mediaMetadata = currentSession.remoteMediaClient?.mediaStatus?.mediaInfo?.metadata
        // Read before launching; the id is null without media info and empty when media info has
        // no content id, while a missing title or poster becomes an empty string.
        val currentItem = QueueItem(
            id = currentSession.remoteMediaClient?.mediaStatus?.mediaInfo?.let { it.contentId ?: "" },
            title = mediaMetadata?.getString("title") ?: "",
            posterUrl = mediaMetadata?.getString("posterUrl") ?: "",
            duration = currentSession.remoteMediaClient?.mediaStatus?.mediaInfo?.streamDuration
        )
        // The callback runs on this IO coroutine, not on the caller's thread.
        job = CoroutineScope(Dispatchers.IO).launch {
            try {
                val queueItemIds =
                    asyncHandler.request(
                        currentSession,
                        MessageNamespace.Queue,
                        MessageType.QueueItemIds,
                        null
                    )
                        .optJSONArray("itemIds")
                        ?.let { ids ->
                            ArrayList<Int>().apply {
                                // Only Int entries are kept, so [3, "x", 7] gives [3, 7].
                                for (i in 0 until ids.length()) {
                                    val id = ids[i]
                                    if (id is Int) {
                                        add(id)
                                    }
                                }
                            }
                        }
                // A reply without an id array still invokes the callback, with the default queue.
                if (queueItemIds == null) {
                    Log.e("CastQueueMessageHandler", "Error getting queue item ids")
                    callback(Queue.DEFAULT)
                    return@launch
                }

                // Chunk and process queue items
                val queueItems = ArrayList<QueueItem>()
                // Batches are requested one after another, so the detail order follows the id
                // order.
                queueItemIds.chunked(CHUNK_SIZE).forEach { chunkedItemIds ->
                    asyncHandler.request(
                        currentSession,
                        MessageNamespace.Queue,
                        MessageType.QueueItems,
                        JSONObject().put("itemIds", JSONArray(chunkedItemIds))
                    )
                        .optJSONArray("items")
                        ?.let {
                            for (i in 0 until it.length()) {
                                // Entries that QueueItem.fromJson turns into null are dropped, and
                                // a reply without items adds nothing.
                                QueueItem.fromJson(it.getJSONObject(i))?.let { queueItem ->
                                    queueItems.add(queueItem)
                                }
                            }
                        }
                }

                // Update duration in the queue if current item is present
                var headIndex = 0
                // Each item whose id equals the snapshot's is replaced, and the head becomes the
                // last such index; with no match, the head stays 0 and the list is unchanged.
                currentItem.let { currentQueueItem ->
                    queueItems.forEachIndexed { index, item ->
                        if (item.id == currentQueueItem.id) {
                            headIndex = index
                            queueItems[index] = currentQueueItem
                        }
                    }
                }
                callback(Queue(queueItems).apply { this.headIndex = headIndex })
            } catch (e: Exception) {
                // Any failure is only logged, and the callback is then never invoked.
                Log.e("CastQueueMessageHandler", "Error getting queue items", e)
            }
        }
    }

    /**
     * Stops listening for messages.
     *
     * @param session [CastSession] to stop listening on.
     */
    override fun stopListening(session: CastSession?) {
        try {
            this.session?.removeMessageReceivedCallbacks(MessageNamespace.Queue.rawValue)
            session?.removeMessageReceivedCallbacks(MessageNamespace.Queue.rawValue)

            // Cancellation affects only the most recently launched fetch.
            job?.cancel()
        } catch (e: Exception) {
            Log.e("CastQueueMessageHandler", "Stop queue listener error.", e)
        }
    }
}
