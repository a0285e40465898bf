package de.obsavo.android.play_by_ear.sdk.livestream.push

import de.obsavo.android.play_by_ear.sdk.communication.push_handler.domain.PushHandler
import de.obsavo.android.play_by_ear.sdk.core.data.JsonLivestream
import de.obsavo.android.play_by_ear.sdk.livestream.container.data.DefaultLivestreamContainer
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.json.JSONObject

/**
 * A [LivestreamUpdatePushProcessor] updates the local [DefaultLivestreamContainer] when a JSON push
 * notification is received.
 *
 * It decodes the data and launches a coroutine using the [dispatcher] to update the currently
 * cached livestreams of the [container].
 *
 * @param container The [DefaultLivestreamContainer] used as a cache of all currently available livestreams.
 */
internal class LivestreamUpdatePushProcessor(
    private val container: DefaultLivestreamContainer
) : PushHandler {
    /**
     * Used to launch a coroutine for updating livestreams in [container].
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Used for decoding the livestream data contained in a received push notification.
     */
    private val json: Json = Json { ignoreUnknownKeys = true }

    /**
     * Accepts the received push data and updates the [container] with the contained livestream data.
     *
     * @param data The push data to be processed, expected to be a [JSONObject].
     */
    override fun invoke(data: Any) {
        // an unexpected type is only logged; its string form is still decoded below
        if (data !is JSONObject) {
            PlayByEarLog.warning(TAG, "Expected JSONObject but received ${data::class.simpleName}")
        }

        try {
            // decode the push data into a `JsonLivestream`
            val jsonString = data.toString()
            // The whole payload is logged before decoding, so it appears in the log even when
            // decoding fails.
            PlayByEarLog.debug(TAG, "Received $jsonString")
            // Unknown keys are skipped, but malformed JSON or a missing required field throws
            // here, leaving the container unchanged.
            val livestream = json.decodeFromString<JsonLivestream>(jsonString)

            // in an independent coroutine, update the local livestream cache `container` with the
            // new livestream
            CoroutineScope(dispatcher).launch {
                // Runs on an IO thread after invoke has returned, so an exception thrown by update
                // is not caught by the catch below.
                container.update(livestream)
            }
        } catch (exception: Exception) {
            // Every failure is only logged; the push is dropped and nothing is rethrown to the
            // caller.
            PlayByEarLog.error(TAG, "Failed to process livestream update push: $data", exception)
        }
    }

    companion object {

        /**
         * A tag needed for logging from a static context.
         */
        private const val TAG = "LivestreamUpdatePushProcessor"
    }
}
