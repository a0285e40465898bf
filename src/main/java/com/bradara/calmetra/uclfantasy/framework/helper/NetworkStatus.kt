package com.bradara.calmetra.uclfantasy.framework.helper

/**
 * Whether a validated network is there.
 */
sealed class NetworkStatus {
    object Available : NetworkStatus()
    object Unavailable : NetworkStatus()
}
