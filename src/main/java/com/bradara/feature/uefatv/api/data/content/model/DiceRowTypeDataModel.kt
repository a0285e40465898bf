/*
 * Holds the display settings for one content row, mapped from JSON by the generated
 * DiceRowTypeDataModelJsonAdapter.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.uefatv.api.data.content.enums.DicePlaylistImageType
import com.bradara.feature.uefatv.api.data.content.enums.DiceRowType
import com.bradara.feature.uefatv.api.data.content.enums.DiceVideoDurationDisplayMode

/**
 * Only description and displayPosters may be null; every other property must be present in the
 * JSON.
 */
@JsonClass(generateAdapter = true)
data class DiceRowTypeDataModel(
    val title: String,
    val description: String?,
    val rowCount: Int,
    val rowType: DiceRowType,
    val hideMetadata: Boolean,
    val displayPosters: Boolean?,
    val background: DiceBackgroundModel,
    val playlistImageType: DicePlaylistImageType,
    val videoDurationDisplayMode: DiceVideoDurationDisplayMode
)
