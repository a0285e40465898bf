/*
 * Handles a livestream-create push by turning the payload into JSON text, decoding it as a
 * JsonLivestream and adding it to the livestream container. Decoding runs synchronously inside
 * invoke. The add runs later on the injected dispatcher.
 */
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

internal class LivestreamCreatePushProcessor(
    private val container: DefaultLivestreamContainer,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : PushHandler {
    /**
     * Default settings, so any payload key that JsonLivestream does not declare makes decoding
     * throw.
     */
    private val json = Json { }

    override fun invoke(data: Any) {
        // A payload that is not a JSONObject is only logged, and processing still goes on with its
        // toString text.
        if (data !is JSONObject) {
            PlayByEarLog.warning(TAG, "Expected JSONObject but received ${data::class.simpleName}")
        }

        try {
            val payload = data.toString()
            PlayByEarLog.debug(TAG, "Received $payload")
            val livestream = json.decodeFromString(JsonLivestream.serializer(), payload)
            // A new scope is created for each push, so invoke returns before the add has run.
            CoroutineScope(dispatcher).launch {
                container.add(livestream)
            }
        } catch (exception: Exception) {
            // Catches decoding failures, so a bad payload is logged rather than thrown back to the
            // push dispatcher.
            PlayByEarLog.error(TAG, "Failed to process livestream create push: $data", exception)
        }
    }

    private companion object {
        const val TAG = "LivestreamCreatePushProcessor"
    }
}
