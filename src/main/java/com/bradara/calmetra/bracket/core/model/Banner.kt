/*
 * Describes an ad banner that is stored as a Room entity and parsed from JSON, whose localized
 * name holds per-language ad unit IDs resolved against the configured app language.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.calmetra.bracket.core.Framework

@JsonClass(generateAdapter = true)
@Entity
data class Banner(
    @Embedded
    @Json(name = "name")
    val name: LanguageStruct,

    @ColumnInfo
    @Json(name = "type")
    val type: String,

    @ColumnInfo
    @PrimaryKey
    @Json(name = "position")
    val position: String,

) {
    /**
     * Known values for the type field, which is stored as a plain String.
     */
    enum class Types(val value: String) {
        GOOGLE("google_adsense")
    }

    /**
     * Known values for position, which is the primary key, so the table keeps one banner per
     * position.
     */
    enum class Positions(val value: String) {
        TOP("top"),
        BOTTOM("bottom")
    }

    /**
     * Get the adUnitId from designated banner depending on the app language
     */
    val adUnitId: String
        get() {
            // Example: "fr" returns name.fr, while any language outside the seven listed falls
            // back to name.en.
            return when (Framework.config("language")) {
                "en" -> {
                    name.en
                }
                "fr" -> {
                    name.fr
                }
                "es" -> {
                    name.es
                }
                "de" -> {
                    name.de
                }
                "ru" -> {
                    name.ru
                }
                "it" -> {
                    name.it
                }
                "pt" -> {
                    name.pt
                }
                else -> {
                    name.en
                }
            }
        }
}
