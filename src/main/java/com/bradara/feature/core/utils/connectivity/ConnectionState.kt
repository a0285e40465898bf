package com.bradara.feature.core.utils.connectivity

/**
 * == CONNECTION STATE ==
 *
 * - Available = connection active
 * - Unavailable = no connection available
 * - Losing is a temporary state, the connection is about to be lost
 * - Lost = connection lost
 */
sealed class ConnectionState {
    /**
     * Represents available state. Singleton.
     */
    data object Available : ConnectionState()

    /**
     * Represents unavailable state. Singleton.
     */
    data object Unavailable : ConnectionState()

    /**
     * Represents a connection lost state. Singleton.
     */
    data object Lost : ConnectionState()

    /**
     * Represents a losing state. State is a data class.
     */
    data class Losing(val maxMsToLive: Int) : ConnectionState()
}
