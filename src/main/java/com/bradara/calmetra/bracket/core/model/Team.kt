/*
 * Team record, stored as a Room table keyed by id and read from JSON with kotlinx.serialization.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Entity
@Serializable
data class Team(
    @PrimaryKey @ColumnInfo val id: Int,
    @ColumnInfo val name: String,
    @ColumnInfo @SerialName("name_short") val nameShort: String,
    @ColumnInfo val abbreviation: String,
    @Embedded val images: Images
)
