/*
 * Turns a notification push into a livestream reload. The push data is decoded as a
 * JsonNotification and logged, and the loader then runs on a new coroutine on the given
 * dispatcher, so invoke returns without waiting for the reload. A decoding error is caught and
 * logged together with the raw push data.
 */
package de.obsavo.android.play_by_ear.sdk.notification.push

import de.obsavo.android.play_by_ear.sdk.communication.push_handler.domain.PushHandler
import de.obsavo.android.play_by_ear.sdk.livestream.loader.domain.PlayByEarLivestreamLoader
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLog
import de.obsavo.android.play_by_ear.sdk.notification.data.JsonNotification
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * A notification push tells that the livestreams changed on the server: they are loaded anew. A
 * push that does not decode is only logged.
 */
internal class NotificationPushProcessor(
    private val loader: PlayByEarLivestreamLoader,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PushHandler {
    /**
     * Keys in the push that JsonNotification does not declare are skipped instead of failing the
     * decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override fun invoke(data: Any) {
        try {
            // Any exception here, including one from a malformed payload, goes to the catch below,
            // and no reload starts.
            val notification = json.decodeFromString(JsonNotification.serializer(), data.toString())
            PlayByEarLog.debug(TAG, "Received notification ${notification.action}, reloading livestreams.")
            // Each push launches its own load in a fresh scope, so pushes that arrive close
            // together can run loads side by side.
            CoroutineScope(dispatcher).launch { loader.load() }
        } catch (exception: Exception) {
            PlayByEarLog.error(TAG, "Failed to process notification push: $data", exception)
        }
    }

    private companion object {
        const val TAG = "NotificationPushProcessor"
    }
}
