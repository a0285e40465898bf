/*
 * Publishes whether the device has a validated network as a StateFlow that collectors can observe.
 * A ConnectivityManager callback writes Available or Unavailable into the shared flow, and
 * networkStatus exposes it read-only. Callers must call register to start updates and unregister
 * with the same callback to stop them.
 */
package com.bradara.calmetra.uclfantasy.framework.helper

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.bradara.calmetra.uclfantasy.framework.Logger

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NetworkStatusTracker @Inject constructor(@ApplicationContext context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Starts as Available, so collectors see Available until the first callback reports otherwise.
     */
    private val _networkStatus =
        MutableStateFlow<NetworkStatus>(NetworkStatus.Available)

    companion object {
        private const val TAG = "NetworkStatusTracker"
    }

    private val networkStatusCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Logger.i("onAvailable: ")
            _networkStatus.value =
                NetworkStatus.Available
        }

        // Any lost network sets Unavailable, even if another validated network is still up.
        override fun onLost(network: Network) {
            Logger.i("onLost: ")
            _networkStatus.value =
                NetworkStatus.Unavailable
        }

        override fun onUnavailable() {
            Logger.i("onUnavailable: ")
            _networkStatus.value = NetworkStatus.Unavailable
        }
    }

    val networkStatus: StateFlow<NetworkStatus> = _networkStatus

    /**
     * The permission check is suppressed here, so the caller must make sure the app holds the
     * network-state permission.
     */
    @SuppressLint("MissingPermission")
    fun register() {
        // Only networks with the validated capability match, so onAvailable means a network that
        // passed connectivity validation.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .build()

        // Failures are only logged, so the flow simply stays at its last value and callers get no
        // signal.
        try {
            connectivityManager.registerNetworkCallback(request, networkStatusCallback)
            Logger.i("Network callback registered")
        } catch (e: Exception) {
            Logger.e(Throwable("Failed to register network callback: ${e.message}"))
        }
    }

    /**
     * Must be paired with an earlier register; a platform error here is logged and swallowed.
     */
    fun unregister() {
        try {
            connectivityManager.unregisterNetworkCallback(networkStatusCallback)
            Logger.i("Network callback unregistered")
        } catch (e: Exception) {
            Logger.e(Throwable("Failed to unregister network callback: ${e.message}"))
        }
    }
}
