package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import kotlinx.serialization.Serializable

/**
 * Whether the user's group and knockout picks came in after those stages had started.
 */
@Serializable
data class PredictedTooLateOn(
    @ColumnInfo(name = "groups")
    val groups: Boolean,

    @ColumnInfo(name = "knockout")
    val knockout: Boolean,
)
