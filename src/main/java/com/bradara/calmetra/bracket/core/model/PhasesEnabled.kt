/*
 * Flags for which bracket phases are on, serializable and stored as Room columns.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In serialized form, additionalQualifiers uses the key third_places.
 */
@Serializable
data class PhasesEnabled(
    @ColumnInfo
    val group: Boolean,

    @SerialName("third_places")
    @ColumnInfo
    val additionalQualifiers: Boolean,

    @ColumnInfo
    val knockout: Boolean
)
