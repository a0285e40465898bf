/*
 * Serializable reply to a connect-transport request, holding only whether the server reports
 * success.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.player.data

import kotlinx.serialization.Serializable

@Serializable
internal data class ConnectTransportResponse(val success: Boolean)
