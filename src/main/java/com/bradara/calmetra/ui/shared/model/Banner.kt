/*
 * Banner describes an ad slot that is read from JSON and also stored by Room. Room uses
 * positionType as the primary key, so there is one row per position type. Serialization skips
 * positionType, so it stays UNKNOWN until it is assigned after decoding. The map columns are
 * turned into JSON text through BannerTypeConverter.
 */
package com.bradara.calmetra.ui.shared.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.bradara.calmetra.core.library.GhLocale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Entity
@TypeConverters(BannerTypeConverter::class)
data class Banner(
    @ColumnInfo val logo: String?,
    @ColumnInfo val name: Map<String, String>,
    @ColumnInfo val type: Type?,
    @ColumnInfo val width: String?,
    @ColumnInfo val height: String?,
    @ColumnInfo val position: Position?,
    @ColumnInfo val targeting: Map<String, String>?,
    @ColumnInfo @SerialName("fallback_url") val fallbackUrl: String?,
    @ColumnInfo @SerialName("fallback_image") val fallbackImage: String?
) {

    // for room

    @Transient
    @ColumnInfo @PrimaryKey
    var positionType: PositionType = PositionType.UNKNOWN

    /**
     * Primary-key values: saving two banners with the same value replaces the stored row.
     */
    enum class PositionType {
        TOP,
        BOTTOM,
        PROMOTION,
        UNKNOWN
    }

    enum class Position {
        TOP,
        BOTTOM
    }

    enum class Type {
        GOOGLE_ADSENSE
    }

    /**
     * Uses the name entry for the current language, else the entry for the first supported locale;
     * yields null when neither key is present.
     */
    val adUnitId get() = name[GhLocale.language] ?: name[GhLocale.SUPPORTED_LOCALES.first()]
}
