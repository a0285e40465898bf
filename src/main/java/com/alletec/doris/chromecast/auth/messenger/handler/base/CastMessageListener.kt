package com.alletec.doris.chromecast.auth.messenger.handler.base

import com.google.android.gms.cast.framework.CastSession

/** A handler of the receiver's messages on one channel. */
interface CastMessageListener {
    /** Removes the handler's callbacks from the session. */
    fun stopListening(session: CastSession?)
}
