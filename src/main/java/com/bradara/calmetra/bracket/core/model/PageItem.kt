/*
 * Models a page entry that is both a Room table row and a kotlinx.serialization type, so one class
 * carries decoded server data straight into local storage.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Entity
data class PageItem(
    @ColumnInfo @PrimaryKey val id: Int,
    @ColumnInfo val title: String,
    @ColumnInfo val content: String?,
    @ColumnInfo val image: String?,
    @ColumnInfo @SerialName("mobile_image") val mobileImage: String?,
    @ColumnInfo @SerialName("image_position") val imagePosition: Position?,
    @ColumnInfo val sort: Int,
) {
    // Stored locally only; not part of the serialized form.
    @ColumnInfo
    @Transient
    var groupId: Int = 0

    /**
     * Prefers the mobile image and falls back to the general one; it is null only when both are
     * null.
     */
    val img: String?
        get() = mobileImage ?: image

    enum class Position {
        CENTER,
        TOP,
        BOTTOM,
    }
}
