/*
 * Serializable viewed and tapped flags; absent keys decode as null.
 */
package com.torsano.remote.dtos.card

import kotlinx.serialization.Serializable

@Serializable
internal data class CardInteractionStatusDto(
    val viewed: Boolean? = null,
    val tapped: Boolean? = null,
)
