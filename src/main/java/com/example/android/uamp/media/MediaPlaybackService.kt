/*
 * Declares an Android service that refuses binding and asks to be restarted after being killed.
 */
package com.example.android.uamp.media

import android.app.Service
import android.content.Intent
import android.os.IBinder

class MediaPlaybackService : Service() {

    /**
     * Returning null means clients cannot bind to this service.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY makes the system recreate the service after killing it, possibly with a
        // null intent.
        return START_STICKY
    }
}
