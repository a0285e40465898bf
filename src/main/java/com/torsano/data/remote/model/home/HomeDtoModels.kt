/*
 * Converts a decoded home item into the domain HomeItem and swaps each null optional field for a
 * fixed default, so the result holds no nulls.
 */
package com.torsano.data.remote.model.home

import androidx.annotation.Keep
import com.torsano.domain.entities.home.HomeItem

/**
 * Sort order and home type come from the outer item, and the id and other fields from its nested
 * data; a null count becomes Int.MAX_VALUE.
 */
@get:Keep
internal val HomeItemDto.toModel: HomeItem
    get() = HomeItem(
        homeType = type,
        sortOrder = sortOrder,
        itemId = data.id,
        type = data.videoType ?: VideoType.STORY,
        layout = data.layout ?: LayoutType.ROW,
        homeTileType = data.homeTileType ?: HomeTileType.RECTANGULAR,
        title = data.title ?: "",
        moreButtonTitle = data.moreButtonTitle ?: "More",
        categories = data.categories ?: emptyList(),
        displayLimit = data.displayLimit ?: Int.MAX_VALUE,
        collectionId = data.collection ?: "",
        size = data.size ?: ItemSize.REGULAR
    )
