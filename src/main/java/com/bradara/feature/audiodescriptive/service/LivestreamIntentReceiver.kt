/*
 * Listens for the STOP_LISTEN broadcast sent by the livestream notification's stop action and then
 * calls onStopListenReceived. The owner registers it using stopFilter.
 */
package com.bradara.feature.audiodescriptive.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class LivestreamIntentReceiver(
    context: Context,
    private val onStopListenReceived: () -> Unit
) : BroadcastReceiver() {

    private val stopAction: String = context.packageName + ".STOP_LISTEN"

    val stopFilter: IntentFilter = IntentFilter().apply {
        addAction(stopAction)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Null intents and any other action are ignored.
        if (intent?.action == stopAction) {
            onStopListenReceived()
        }
    }

    companion object
}
