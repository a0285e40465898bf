/*
 * Competition record that is read from JSON and passed between Android components as a Parcelable,
 * holding an id, per-language names and an optional region.
 */
package com.bradara.feature.common.datamodels.general

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class MatchCompetitionData(
        val id: String,
        val translations: Translations,
        val region: Region?
): Parcelable {

        /**
         * Validator.buildValidEnumMap converts the keys against Language and decides which entries
         * are kept.
         */
        fun nameMap(): Map<Language, String> =
                Validator.buildValidEnumMap(translations.name, Language::class.java)

        enum class Region {
                WORLDWIDE,
                CONTINENTAL,
                DOMESTIC,
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Translations(
                val name: Map<String, @JvmSuppressWildcards String>,
        ): Parcelable
}
