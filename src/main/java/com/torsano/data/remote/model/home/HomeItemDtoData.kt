/*
 * Holds a home entry's payload, with most fields nullable so null values decode without failing
 * and the mapper can fill them in.
 */
package com.torsano.data.remote.model.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys "tileType" and "count" land in homeTileType and displayLimit; id and sortOrder are
 * non-null and must decode.
 */
@Serializable
internal data class HomeItemDtoData(
    val categories: List<String>?,
    val collection: String?,
    val title: String?,
    val moreButtonTitle: String?,
    @Serializable(LayoutTypeSerializer::class)
    val layout: LayoutType?,
    @Serializable(ItemSizeSerializer::class)
    val size: ItemSize?,
    val sortOrder: Int,
    @SerialName("tileType")
    @Serializable(TileTypeSerializer::class)
    val homeTileType: HomeTileType?,
    @Serializable(VideoTypeSerializer::class)
    val videoType: VideoType?,
    val id: String,
    @SerialName("count")
    val displayLimit: Int?
)
