/*
 * Shape of an error body with two required string fields.
 */
package de.obsavo.android.play_by_ear.sdk.communication.response.domain

import kotlinx.serialization.Serializable

@Serializable
internal data class ResponseError(
    val error: String,
    val data: String
)
