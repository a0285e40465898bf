/*
 * Describes one message card that serves both as a Room row keyed by appId and as a
 * kotlinx.serialization object with snake_case JSON keys, with the image fields flattened into the
 * same row. The getters turn the stored url and type into simple checks.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Entity
@Serializable
data class MessageCard(

    @PrimaryKey
    @ColumnInfo
    @SerialName("app_id")
    val appId: String,

    @ColumnInfo
    @SerialName("body_alignment")
    val bodyAlignment: String?,

    @ColumnInfo
    @SerialName("title_text")
    val titleText: String?,

    @ColumnInfo
    @SerialName("body_text")
    val bodyText: String?,

    @ColumnInfo
    @SerialName("button_text")
    val buttonText: String?,

    @ColumnInfo
    val dismissible: Boolean,

    @ColumnInfo
    @SerialName("dismissible_cta")
    val dismissibleCta: Boolean,

    @ColumnInfo
    val position: Int,

    @ColumnInfo
    @SerialName("title_alignment")
    val titleAlignment: String?,

    @ColumnInfo
    val type: Type?,

    @ColumnInfo
    val url: String?,

    @Embedded
    val image: Image?,

    @ColumnInfo
    @SerialName("cta_type")
    val ctaType: CtaType?,

    @ColumnInfo
    @SerialName("image_type")
    val imageType: ImageType?
) {

    @Transient
    @ColumnInfo
    var closed: Boolean = false

    /**
     * A null, empty or blank url such as "  " yields null, so callers need only a null check.
     */
    val link: String? get() = if (url.isNullOrBlank().not()) url else null

    val isHighlighted: Boolean
        get() = type == Type.NEW_GAME_CARD

    /**
     * A null type makes both this and isHighlighted false.
     */
    val isUrgent: Boolean
        get() = type == Type.URGENT_MESSAGE_CARD

    enum class Type {
        MESSAGE_CARD, URGENT_MESSAGE_CARD, NEW_GAME_CARD, MESSAGE_PRIZES
    }

    enum class ImageType {
        IMAGE, ICON, BACKGROUND
    }

    enum class CtaType {
        BUTTON, LINK
    }
}
