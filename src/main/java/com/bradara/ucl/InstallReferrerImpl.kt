/*
 * Listens for the install referrer client's setup result and, on success, only closes the
 * connection again. referrerClient must be set before setup finishes.
 */
package com.bradara.ucl

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

object InstallReferrerImpl : InstallReferrerStateListener {
    lateinit var referrerClient: InstallReferrerClient

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                // A RuntimeException also covers an unset lateinit client, so that failure is
                // swallowed too.
                try {
                    referrerClient.endConnection()
                } catch (exception: RuntimeException) {
                    // ignored
                }
            }
            // The other known response codes are ignored.
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {}
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {}
            InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED -> {}
        }
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
