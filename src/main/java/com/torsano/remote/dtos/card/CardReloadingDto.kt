/*
 * Serializable reload-on-exit and reload-on-foreground flags; absent keys decode as null.
 */
package com.torsano.remote.dtos.card

import kotlinx.serialization.Serializable

@Serializable
internal data class CardReloadingDto(
    val reloadOnExit: Boolean? = null,
    val reloadOnForeground: Boolean? = null,
)
