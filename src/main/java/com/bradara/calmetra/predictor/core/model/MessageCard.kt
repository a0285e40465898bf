/*
 * Serves as both the serialized card payload, with snake_case keys, and a Room table row keyed by
 * appId, with image variants flattened into the same row. The getters turn raw fields into a
 * usable link, a density-matched image URL and type flags. Only closed stays local to the
 * database.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.compose.runtime.Composable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bradara.calmetra.core.library.getMultiplierRatio
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Entity

data class MessageCard(
    @SerialName("app_id") @ColumnInfo @PrimaryKey val appId: String,
    @SerialName("body_alignment") @ColumnInfo val bodyAlignment: String?,
    @SerialName("title_text") @ColumnInfo val titleText: String?,
    @SerialName("body_text") @ColumnInfo val bodyText: String?,
    @SerialName("button_text") @ColumnInfo val buttonText: String?,
    @SerialName("dismissible") @ColumnInfo val dismissible: Boolean,
    @SerialName("dismissible_cta") @ColumnInfo val dismissibleCta: Boolean,
    @SerialName("position") @ColumnInfo val position: Int,
    @SerialName("title_alignment") @ColumnInfo val titleAlignment: String?,
    @SerialName("type") @ColumnInfo val type: Type?,
    @SerialName("url") @ColumnInfo val url: String?,
    @SerialName("image") @Embedded val image: MessageCardImage?,
    @SerialName("cta_type") @ColumnInfo val ctaType: CtaType?,
    @SerialName("image_type") @ColumnInfo val imageType: ImageType?
) {
    // Stored locally only; not part of the serialized payload.
    @ColumnInfo
    @Transient
    var closed: Boolean = false

    /**
     * No SerialName is given on the constants, so payload values must match these names exactly;
     * the same holds for Type and ImageType.
     */
    enum class CtaType {
        BUTTON, LINK
    }

    /**
     * A null or blank url yields null, so callers need only one null check.
     */
    val link get() = url.takeIf { !it.isNullOrBlank() }

    @Composable
    fun imageUrl() = image?.let {
        // A multiplier of 2 selects x2; anything outside 1 to 3, such as 4, falls back to x1. A
        // null image gives null.
        when (getMultiplierRatio()) {
            1 -> it.x1
            2 -> it.x2
            3 -> it.x3
            else -> it.x1
        }
    }

    /**
     * A null type makes both flags false.
     */
    val isHighlighted get() = type == Type.NEW_GAME_CARD

    val isUrgent get() = type == Type.URGENT_MESSAGE_CARD


    enum class Type {
        MESSAGE_CARD,
        URGENT_MESSAGE_CARD,
        NEW_GAME_CARD,
        MESSAGE_PRIZES
    }


    enum class ImageType {
        IMAGE, ICON, BACKGROUND
    }
}
