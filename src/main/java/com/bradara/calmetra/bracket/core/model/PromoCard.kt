/*
 * Describes a promotional card that is decoded from JSON using the snake_case keys given in
 * SerialName and also stored as a Room table keyed by id, with the image and extra-parameter
 * objects flattened into its columns.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Entity
data class PromoCard(
    @PrimaryKey
    @ColumnInfo val id: Int,
    @ColumnInfo val position: Int,
    @SerialName("background_color")
    @ColumnInfo val backgroundColor: String?,
    @SerialName("background_url")
    @ColumnInfo val backgroundUrl: String?,
    @SerialName("background_url_mobile")
    @ColumnInfo val backgroundUrlMobile: String?,
    @Embedded val icon: Image?,
    @SerialName("title_text")
    @ColumnInfo val titleText: String?,
    @SerialName("body_text")
    @ColumnInfo val bodyText: String?,
    @SerialName("button_text")
    @ColumnInfo val buttonText: String?,
    @SerialName("button_url")
    @ColumnInfo val buttonUrl: String?,
    @SerialName("content_image")
    @Embedded val contentImage: Image?,
    @SerialName("content_image_app")
    @Embedded val contentImageApp: Image?,
    @SerialName("extra_params")
    @Embedded val extraParams: PromoCardExtraParam?
) {
    /**
     * Derived on each call from extraParams rather than stored as its own field.
     */
    fun closable(): Boolean {
        return extraParams?.closeable.toBoolean()
    }

    /**
     * Transient keeps this out of JSON, so decoded cards start as false, while ColumnInfo still
     * stores it in Room.
     */
    @Transient
    @ColumnInfo
    var closed: Boolean = false
}
