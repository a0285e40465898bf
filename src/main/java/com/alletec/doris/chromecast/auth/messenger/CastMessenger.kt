/*
 * Connects one Cast session to two message handlers, one for the auth namespace and one for the
 * queue namespace. startListening detaches both handlers from their previously stored session and
 * from the given one, then stores the new session in each and registers callbacks. Registration
 * failures are logged rather than thrown. updateSession only detaches and never re-attaches.
 * Playlist requests use whatever session the queue handler last stored.
 */
package com.alletec.doris.chromecast.auth.messenger

import android.util.Log
import com.alletec.doris.chromecast.auth.messenger.handler.CastAuthMessageHandler
import com.alletec.doris.chromecast.auth.messenger.handler.CastQueueMessageHandler
import com.alletec.doris.chromecast.auth.messenger.handler.base.AsyncMessageHandler
import com.alletec.doris.chromecast.auth.messenger.message.MessageNamespace
import com.alletec.doris.entity.Queue
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.galrefen.sdk.android.chromecast.CastAuthManagerImpl

internal class CastMessenger(
    castAuthManager: CastAuthManagerImpl,
    errorListener: CastAuthMessageHandler.ErrorListener
) {
    private val authHandler = CastAuthMessageHandler(castAuthManager, errorListener)
    /**
     * The async handler must be set here because the queue handler reads it without a null check,
     * and it is the object registered for queue messages below.
     */
    private val queueHandler = CastQueueMessageHandler().apply {
        asyncHandler = AsyncMessageHandler()
    }

    fun startListening(session: CastSession?) {
        // Detaching before the session field is overwritten is the only way the old session's
        // callback gets removed; detaching from the new one too makes the registration a
        // replacement.
        authHandler.stopListening(session)
        authHandler.session = session
        try {
            authHandler.session?.setMessageReceivedCallbacks(CastAuthMessageHandler.NAMESPACE, authHandler)
        } catch (exception: Exception) {
            Log.e("CastAuthMessageHandler", "Start auth listener error.", exception)
        }
        queueHandler.stopListening(session)
        queueHandler.session = session
        try {
            queueHandler.session?.setMessageReceivedCallbacks(MessageNamespace.Queue.rawValue, queueHandler.asyncHandler)
        } catch (exception: Exception) {
            Log.e("CastQueueMessageHandler", "Start queue listener error.", exception)
        }
    }

    /**
     * Asks the receiver for its playlist; [callback] gets it off the main thread, and never when no
     * session is listened to or the request fails.
     */
    fun requestPlaylist(callback: (Queue) -> Unit) = queueHandler.getPlaylist(callback)

    fun updateSession(session: Session?) {
        // A non-Cast session becomes null, so only each handler's stored session is detached.
        val castSession = session as? CastSession
        authHandler.stopListening(castSession)
        queueHandler.stopListening(castSession)
    }
}
