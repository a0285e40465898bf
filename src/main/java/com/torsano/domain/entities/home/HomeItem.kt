/*
 * Holds one home entry as an immutable value that kotlinx.serialization can encode and decode,
 * with five of its properties converted by custom serializers from the remote model package.
 */
package com.torsano.domain.entities.home

import com.torsano.data.remote.model.home.HomeItemType
import com.torsano.data.remote.model.home.HomeItemTypeSerializer
import com.torsano.data.remote.model.home.HomeTileType
import com.torsano.data.remote.model.home.ItemSize
import com.torsano.data.remote.model.home.ItemSizeSerializer
import com.torsano.data.remote.model.home.LayoutType
import com.torsano.data.remote.model.home.LayoutTypeSerializer
import com.torsano.data.remote.model.home.TileTypeSerializer
import com.torsano.data.remote.model.home.VideoType
import com.torsano.data.remote.model.home.VideoTypeSerializer
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings decoding fails when any key is
 * missing; collectionId may be null, but its key must still appear. Equality compares all twelve
 * properties.
 */
@Serializable
data class HomeItem(
    @Serializable(with = HomeItemTypeSerializer::class) val homeType: HomeItemType,
    val sortOrder: Int,
    val itemId: String,
    @Serializable(with = VideoTypeSerializer::class) val type: VideoType,
    @Serializable(with = LayoutTypeSerializer::class) val layout: LayoutType,
    @Serializable(with = TileTypeSerializer::class) val homeTileType: HomeTileType,
    val title: String,
    val moreButtonTitle: String,
    val categories: List<String>,
    val displayLimit: Int,
    val collectionId: String?,
    @Serializable(with = ItemSizeSerializer::class) val size: ItemSize,
)
