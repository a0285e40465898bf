/*
 * Holds an image in three sizes; only large may be null.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import kotlinx.serialization.Serializable

@Serializable
data class Image(
    @ColumnInfo() val large: String?,
    @ColumnInfo() val small: String,
    @ColumnInfo() val medium: String
)
