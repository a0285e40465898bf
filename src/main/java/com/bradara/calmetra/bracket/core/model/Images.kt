/*
 * Serializable pair of image strings, small and medium, kept as Room columns.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import kotlinx.serialization.Serializable

@Serializable
data class Images(
    @ColumnInfo val small: String,
    @ColumnInfo val medium: String
)
