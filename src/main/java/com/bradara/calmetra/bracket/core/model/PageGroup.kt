/*
 * Defines a page group that Room stores as a table row and kotlinx.serialization reads or writes,
 * with blockName mapped to the JSON key block_name.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Entity
@Serializable
data class PageGroup(
    @ColumnInfo @PrimaryKey val id: Int,
    @ColumnInfo @SerialName("block_name") val blockName: String,
    @ColumnInfo val content: String?,
    @ColumnInfo val identifier: String,
    @ColumnInfo val order: Int,
    @ColumnInfo var type: Type = Type.APP_TUTORIAL
) {
    enum class Type {
        APP_TUTORIAL,
        RULES
    }

    /**
     * Room skips this field, so a group loaded from the table starts with an empty list.
     */
    @Ignore
    var items: List<PageItem> = emptyList()
}
