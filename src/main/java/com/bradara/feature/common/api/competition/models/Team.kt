/*
 * Holds a team as read from the competition API, and it can be parcelled and converted to and from
 * JSON. Localized names are built lazily from the translations as maps keyed by Language, and
 * getDisplayName reads the display-name map with a fallback to the international name.
 */
package com.bradara.feature.common.api.competition.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.general.getLocalized
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Team(
    val id: String,
    val internationalName: String?,
    val countryCode: String?,
    val translations: TeamTranslations?,
    val bigLogoUrl: String,
    val mediumLogoUrl: String,
    val logoUrl: String,
    val isPlaceHolder: Boolean,
    val teamCode: String,
    val typeIsNational: Boolean,
    val confederationType: Confederation?,
    val typeTeam: String,
    val teamTypeDetail: String,
    var competitionId: String?
) : Parcelable {
    /**
     * The map is built on first access with Validator.buildValidEnumMap from
     * translations.displayName. It is empty when translations or displayName is null.
     */
    val teamDisplayNameMap: Map<Language, String> by lazy {
        translations?.displayName?.let {
            Validator.buildValidEnumMap(it, Language::class.java) as Map<Language, String>?
        } ?: emptyMap()
    }

    /**
     * This has the same source and building steps as teamDisplayNameMap but is a separate lazy
     * value, so each is computed on its own first access.
     */
    val displayNameMap: Map<Language, String> by lazy {
        translations?.displayName?.let {
            Validator.buildValidEnumMap(it, Language::class.java) as Map<Language, String>?
        } ?: emptyMap()
    }

    /**
     * This is built from translations.countryName and is empty when either the translations or the
     * country names are null.
     */
    private val displayCountryNameMap: Map<Language, String> by lazy {
        translations?.countryName?.let {
            Validator.buildValidEnumMap(it, Language::class.java) as Map<Language, String>?
        } ?: emptyMap()
    }

    /**
     * The localized name comes first, then internationalName, then an empty string. For example, a
     * team with no translations and a null internationalName yields an empty string.
     */
    fun getDisplayName(): String {
        return teamDisplayNameMap.getLocalized() ?: internationalName ?: ""
    }

}
