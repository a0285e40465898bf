package com.torsano.data.remote.model.home

import androidx.annotation.Keep
import com.torsano.domain.entities.home.HomeItem

/**
 * Absent fields get defaults. A null displayLimit becomes Int.MAX_VALUE, so the row has no per-row
 * cap.
 */
@Keep
internal fun HomeItemDto.getToModel() = HomeItem(
    homeType = type,
    sortOrder = sortOrder,
    referenceId = data.id,
    videoType = data.videoType ?: VideoType.STORY,
    layout = data.layout ?: LayoutType.ROW,
    tileType = data.homeTileType ?: HomeTileType.RECTANGULAR,
    title = data.title ?: "",
    moreButtonTitle = data.moreButtonTitle ?: "More",
    categories = data.categories ?: emptyList(),
    storiesPerRow = data.displayLimit ?: Int.MAX_VALUE,
    collectionId = data.collection ?: "",
    size = data.size ?: ItemSize.REGULAR
)
