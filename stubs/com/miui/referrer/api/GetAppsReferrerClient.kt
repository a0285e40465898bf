// Stand-in for the Xiaomi GetApps store's install referrer client (com.miui.referrer.api), which no
// registry serves. The AppsFlyer SDK asks it for the store's install referrer when it starts; on the
// JVM its classes must resolve, so the SDK cannot start without them. The store is not on this
// device: a connection is never made, and the listener hears SERVICE_UNAVAILABLE.
package com.miui.referrer.api

import android.content.Context

class GetAppsReferrerClient private constructor() {

    fun startConnection(listener: GetAppsReferrerStateListener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)
    }

    fun isReady(): Boolean = false

    fun getInstallReferrer(): GetAppsReferrerDetails = throw IllegalStateException("GetApps store not connected")

    fun endConnection() {}

    class Builder(private val context: Context) {
        fun build(): GetAppsReferrerClient = GetAppsReferrerClient()
    }

    companion object {
        /** The code that the AppsFlyer SDK reads as SERVICE_UNAVAILABLE. */
        const val SERVICE_UNAVAILABLE = 1

        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
