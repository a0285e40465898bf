/*
 * One home entry: its sort position, a custom-decoded type and its nested payload.
 */
package com.torsano.data.remote.model.home

import kotlinx.serialization.Serializable

@Serializable
internal data class HomeItemDto(
    val sortOrder: Int,
    @Serializable(HomeItemTypeSerializer::class)
    val type: HomeItemType,
    val data: HomeItemDtoData,
)
