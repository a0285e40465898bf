package com.alletec.doris.chromecast.auth.messenger.message

/**
 * A request that the app sends the receiver (its "type") and the "type" of the receiver's answer.
 */
enum class MessageType(val request: String, val response: String) {
    QueueItemIds("getQueueItemIds", "queueItemIds"),
    QueueItems("getQueueItems", "queueItems"),
}
