/*
 * Passes connect and disconnect straight to the main socket client and exposes that client's
 * connection state flow to the SDK; it holds no state of its own.
 */
package de.obsavo.android.play_by_ear.sdk.connection.data

import de.obsavo.android.play_by_ear.sdk.client.main.data.MainSocketIOClient
import de.obsavo.android.play_by_ear.sdk.client.main.domain.MainClient
import de.obsavo.android.play_by_ear.sdk.connection.domain.PlayByEarConnection
import kotlinx.coroutines.flow.Flow

/** Connects and disconnects the SDK's main socket client. */
class DefaultPlayByEarConnection internal constructor(
    private val client: MainSocketIOClient,
) : PlayByEarConnection {

    /**
     * Has no backing field, so each read asks the client.
     */
    internal val connectionState: Flow<MainClient.ConnectionState>
        get() = client.connectionStateFlow

    override suspend fun connect(): Boolean = client.connect()

    override suspend fun disconnect(): Boolean = client.disconnect()
}
