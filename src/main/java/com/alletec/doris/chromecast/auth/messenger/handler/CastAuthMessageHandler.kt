package com.alletec.doris.chromecast.auth.messenger.handler

import android.util.Log
import com.alletec.doris.chromecast.auth.messenger.handler.base.CastMessageListener
import com.alletec.doris.chromecast.auth.messenger.model.GetLoginDetailsMessage
import com.alletec.doris.chromecast.auth.messenger.model.MessageType
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.framework.CastSession
import com.google.gson.Gson
import com.galrefen.sdk.android.chromecast.CastAuthManagerImpl

/**
 * Cast auth message handler.
 */
internal class CastAuthMessageHandler(
    private val authManager: CastAuthManagerImpl,
    private val errorListener: ErrorListener
) : CastMessageListener, Cast.MessageReceivedCallback {
    companion object {
        const val NAMESPACE = "urn:x-cast:dice-auth"
    }

    var session: CastSession? = null

    /**
     * Gets message gson.
     */
    private val gson = Gson()

    /**
     * Handles auth messages received from the receiver.
     *
     * @param device the sending device
     * @param namespace namespace of the received message
     * @param message the message
     */
    override fun onMessageReceived(device: CastDevice, namespace: String, message: String) {
        // Messages from other namespaces are ignored.
        if (namespace != NAMESPACE) return
        try {
            // Malformed JSON throws and is reported through errorListener. Unknown or missing
            // types reach the else branch and are dropped.
            val loginDetailsMessage = gson.fromJson(message, GetLoginDetailsMessage::class.java)
            when (loginDetailsMessage.type) {
                MessageType.GET_LOGIN_DETAILS -> {
                    handleGetLoginDetails()
                }

                MessageType.LOGIN_ERROR -> {
                    // A null reason gives an exception without a message.
                    errorListener.onError(Exception(loginDetailsMessage.reason))
                }

                else -> Unit
            }
        } catch (e: Exception) {
            errorListener.onError(e)
        }
    }

    /**
     * Requests login details from [authManager] and sends them back to the receiver.
     */
    private fun handleGetLoginDetails() {
        // The reply uses the session current when the callback runs. If that session is null by
        // then, nothing is sent.
        authManager.requestLoginDetails { loginDetails ->
            session?.sendMessage(NAMESPACE, gson.toJson(loginDetails))
        }
    }

    /**
     * Stops listening to auth messages.
     *
     * @param session [CastSession] to stop listening on.
     */
    override fun stopListening(session: CastSession?) {
        // Removes from both the stored and the given session, since they can differ after a
        // session change. A failure is only logged.
        try {
            this.session?.removeMessageReceivedCallbacks(NAMESPACE)
            session?.removeMessageReceivedCallbacks(NAMESPACE)
        } catch (e: Exception) {
            Log.e("CastAuthMessageHandler", "Stop auth listener error.", e)
        }
    }

    interface ErrorListener {
        fun onError(error: Exception)
    }
}
