/*
 * Describes one page item that is both decoded from JSON, with snake_case keys mapped by
 * SerialName, and stored as a Room row keyed by id. The group id defaults to 0 after decoding
 * until it is assigned.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Entity
@Serializable
data class PageItem(
    @PrimaryKey @ColumnInfo val id: Int,
    @ColumnInfo val title: String,
    @ColumnInfo val content: String?,
    @ColumnInfo val image: String?,
    @ColumnInfo @SerialName("mobile_image") val mobileImage: String?,
    @ColumnInfo @SerialName("image_position") val imagePosition: Position?,
    @ColumnInfo val sort: Int
) {
    /**
     * Yields null only when both image fields are null.
     */
    val img: String? get() = mobileImage ?: image // Prefers the mobile image when present

    @Transient
    @ColumnInfo
    var groupId: Int = 0 // Stored locally only, not part of the serialized form

    /**
     * Encoded and decoded by constant name.
     */
    enum class Position {
        CENTER,
        TOP,
        BOTTOM,
    }
}
