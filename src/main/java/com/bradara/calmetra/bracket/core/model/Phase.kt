/*
 * Describes a phase, either groups or knockout, as one Room table row that is also decoded from
 * JSON with snake_case keys; its slots are attached separately in memory.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Entity
data class Phase(
    @PrimaryKey
    @ColumnInfo
    val id: Int,
    @ColumnInfo
    val type: Type?,
    @ColumnInfo
    val name: String,
    @ColumnInfo
    @SerialName("name_abbr")
    val nameAbbr: String?,
    @ColumnInfo
    val order: Int,
    @ColumnInfo
    @SerialName("is_finished")
    val isFinished: Boolean,
    @ColumnInfo
    @SerialName("start_at")
    val startAt: String,
    @ColumnInfo
    @SerialName("end_at")
    val endAt: String,
    @ColumnInfo
    @SerialName("is_in_progress")
    val isInProgress: Boolean
) {

    /**
     * Room skips this field, so after a query it stays empty until filled. Being outside the
     * constructor, it is left out of equals, hashCode and copy.
     */
    @Ignore
    var slots: List<Slot> = listOf()

    enum class Type {
        GROUPS,
        KNOCKOUT
    }
}
