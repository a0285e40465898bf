package com.torsano.data.interactions.daemons

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Registered by [ConnectivityMonitor] for CONNECTIVITY_ACTION; hands each change to it. */
internal class ConnectivityReceiver(private val monitor: ConnectivityMonitor) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        monitor.onConnectivityChanged()
    }
}
