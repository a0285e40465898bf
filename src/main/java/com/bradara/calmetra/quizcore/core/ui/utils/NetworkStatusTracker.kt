/*
 * Mirrors device connectivity into a process-wide StateFlow by registering a ConnectivityManager
 * callback for networks with the internet capability. Availability sets the flag true, while loss
 * or unavailability sets it false. Observers read isInternetAvailable without holding a tracker
 * instance. No updates arrive until register runs, and unregister removes that same callback; both
 * log failures and swallow them.
 */
package com.bradara.calmetra.quizcore.core.ui.utils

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

class NetworkStatusTracker
@Inject
constructor(
    @ApplicationContext context: Context,
) {

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    companion object {
        private const val TAG = "NetworkStatusTracker"
        /**
         * Kept in the companion so every tracker instance writes one shared flag. It starts true,
         * so connectivity is assumed until a callback reports otherwise.
         */
        private val _isInternetAvailable = MutableStateFlow(true)
        val isInternetAvailable: StateFlow<Boolean> = _isInternetAvailable
    }

    // Stored as a field so that unregister passes back the same object that register added.
    // Callbacks run on a system-provided thread, not necessarily the main one.
    private val networkStatusCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            /**
             * Called when the called network is available.
             *
             * @param network the network
             */
            override fun onAvailable(network: Network) {
                Logger.i("onAvailable: ")
                _isInternetAvailable.value = true
            }

            /**
             * Called when the called network is lost.
             *
             * @param network the network
             */
            override fun onLost(network: Network) {
                Logger.i("onLost: ")
                _isInternetAvailable.value = false
            }

            /**
             * Called when the device internet is not available.
             */
            override fun onUnavailable() {
                Logger.i("onUnavailable: ")
                _isInternetAvailable.value = false
            }
        }

    // ConnectivityManager throws when the callback is not registered, for example when this is
    // called before register; that case is only logged.
    fun unregister() {
        try {
            connectivityManager.unregisterNetworkCallback(this.networkStatusCallback)
            Logger.i("Network callback unregistered")
        } catch (e: Exception) {
            Logger.e(Throwable("Failed to unregister network callback: ${e.message}"))
        }
    }

    // The suppressed lint check covers ACCESS_NETWORK_STATE, which the manifest must declare.
    // Registering the same callback twice throws, and that is logged as well.
    @SuppressLint("MissingPermission")
    fun register() {
        val netRecord: NetworkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        try {
            connectivityManager.registerNetworkCallback(netRecord, networkStatusCallback)
            Logger.i("Network callback registered")
        } catch (e: Exception) {
            Logger.e(Throwable("Failed to register network callback: ${e.message}"))
        }
    }
}
