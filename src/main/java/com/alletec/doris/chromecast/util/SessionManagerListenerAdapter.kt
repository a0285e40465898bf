package com.alletec.doris.chromecast.util

import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener

/**
 * The Cast SDK's session listener for sessions of any kind, as the cast player registers itself
 * with `addSessionManagerListener(listener, Session::class.java)`.
 */
interface SessionManagerListenerAdapter : SessionManagerListener<Session>
