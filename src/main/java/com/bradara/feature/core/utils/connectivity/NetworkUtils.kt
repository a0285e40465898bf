package com.bradara.feature.core.utils.connectivity

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import timber.log.Timber

/**
 * Two callbacks with the same behaviour serve both registrations, so the same change may be emitted once for the internet
 * request and again for the default network.
 */
@SuppressLint("MissingPermission")
fun Context.observeConnectivity(): Flow<ConnectionState> = channelFlow {
    try {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        fun newCallback() = object : ConnectivityManager.NetworkCallback() {
            /*
            * Triggered when a network disconnects.
            * */
            override fun onLost(network: Network) {
                // trySend never suspends the callback thread, and a state is dropped if the
                // channel cannot accept it.
                trySend(ConnectionState.Lost)
            }

            /*
            * Triggered when a network becomes available.
            * */
            override fun onAvailable(network: Network) {
                trySend(ConnectionState.Available)
            }

            /*
            * Triggered shortly before the connection is lost.
            * */
            override fun onLosing(network: Network, maxMsToLive: Int) {
                trySend(ConnectionState.Losing(maxMsToLive))
            }

            /*
            * Triggered when no network is available.
            * */
            override fun onUnavailable() {
                trySend(ConnectionState.Unavailable)
            }

        }

        val callback = newCallback()
        val defaultCallback = newCallback()
        /*
        * Listen to networks that provide internet.
        * */
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        connectivityManager.registerNetworkCallback(request, callback)
        /*
        * Listen to the default network.
        * */
        @Suppress("MissingPermission") connectivityManager.registerDefaultNetworkCallback(defaultCallback)
        // Keeps the flow open until the collector stops, then unregisters the callbacks. Without
        // this, the flow would end while the callbacks stayed registered.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
            connectivityManager.unregisterNetworkCallback(defaultCallback)
        }
    } catch (ex: Exception) {
        // Setup failures are logged and the flow ends without emitting any state.
        Timber.d(ex)
    }
}
