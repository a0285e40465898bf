package com.alletec.doris.chromecast.auth.messenger.handler.base

import com.alletec.doris.chromecast.auth.messenger.message.MessageNamespace
import com.alletec.doris.chromecast.auth.messenger.message.MessageType
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.framework.CastSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume

/**
 * This class handles asynchronous message responses coming from the device so they can
 * be bubbled up as asynchronous messages.
 */
class AsyncMessageHandler : Cast.MessageReceivedCallback {

    /**
     * Keyed by response type, so only one request per response type can wait at a time; a second
     * request of the same type replaces the first one's handler.
     */
    private val responseHandlers = ConcurrentHashMap<String,(JSONObject) -> Unit>()
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Check to see if the device has sent us a message that we're waiting to hear back on
     */
    override fun onMessageReceived(device: CastDevice, namespace: String, message: String) {
        val json = JSONObject(message)
        val messageType = json.optString("type")
        responseHandlers.remove(messageType)?.let {
            // The handler is used once, so later messages of the same type are ignored until a new
            // request registers again.
            it(json)
        }
    }

    /**
     * Create a request in a coroutine so it can be suspended until a response comes back from
     * the device
     */
    suspend fun request(
        session: CastSession,
        namespace: MessageNamespace,
        type: MessageType,
        otherParams: JSONObject?
    ) = suspendCancellableCoroutine<JSONObject> { cont ->

        // Create the request details
        val request = JSONObject()
        request.put("type", type.request)
        // Copied after "type", so a "type" key in otherParams overrides the request type.
        otherParams?.keys()?.forEach { request.put(it, otherParams[it]) }

        // Keep a map of request types to response handlers
        responseHandlers[type.response] = { response -> cont.resume(response) }

        // If the request is cancelled then remove the response handler
        cont.invokeOnCancellation { responseHandlers.remove(type.response) }

        // Send the request to the device
        scope.launch {
            // Sent only after the handler is registered, so a quick reply still finds it.
            session.sendMessage(namespace.rawValue, request.toString())
        }
    }
}
