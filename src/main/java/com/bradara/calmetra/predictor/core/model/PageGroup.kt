/*
 * Describes a page group stored as a Room table row and also decoded from JSON, where the key
 * block_name fills blockName and a missing type falls back to APP_TUTORIAL.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Entity
data class PageGroup(
    @PrimaryKey
    @ColumnInfo
    val id: Int,
    @SerialName("block_name")
    @ColumnInfo
    val blockName: String,
    @ColumnInfo
    val content: String?,
    @ColumnInfo
    val identifier: String,
    @ColumnInfo
    val order: Int,
    @ColumnInfo
    var type: Type = Type.APP_TUTORIAL
) {
    // Kept out of the database and out of equals/hashCode/copy.
    @Ignore
    var items: List<PageItem> = listOf()

    enum class Type {
        // Fallback when no type is given.
        APP_TUTORIAL,
        RULES
    }
}
