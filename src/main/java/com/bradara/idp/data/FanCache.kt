/*
 * Serializable pairing of a Fan with a Long timestamp, which FanDataStore persists together.
 */
package com.bradara.idp.data

import kotlinx.serialization.Serializable

@Serializable
data class FanCache(
    val fan: Fan,
    val timestamp: Long,
)
