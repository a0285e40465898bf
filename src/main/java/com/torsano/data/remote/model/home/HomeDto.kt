/*
 * Decodes the JSON "data" array into a list of home item DTOs.
 */
package com.torsano.data.remote.model.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class HomeDto(
    @SerialName("data")
    val list: List<HomeItemDto>
)
