/*
 * Holds one team as decoded from JSON by a generated Moshi adapter and is passed around as a
 * Parcelable. The lazy language maps are kept out of the parcel, so an unparceled copy rebuilds
 * them from translations on first access.
 */
package com.bradara.feature.common.api.competition.models.team

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.asLanguageMap
import kotlinx.parcelize.IgnoredOnParcel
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
    val competitionId: String?
) : Parcelable {

    // Localized maps are built from the translations once, on first use
    @IgnoredOnParcel
    val translationsMap: Map<Language, String> by lazy {
        // A null translations object or a null displayName gives an empty map rather than null.
        translations?.displayName?.asLanguageMap().orEmpty()
    }

    // The translations carry no official name (TeamTranslationsJsonAdapter reads none), so the
    // display name stands for it.
    @IgnoredOnParcel
    val officialNameMap: Map<Language, String> by lazy {
        translationsMap
    }

    @IgnoredOnParcel
    val countryNameMap: Map<Language, String> by lazy {
        translations?.countryName?.asLanguageMap().orEmpty()
    }

    /**
     * Recomputed on every read; falls back to internationalName, then to an empty string, when
     * getLocalized finds no entry.
     */
    val displayName: String
        get() = LanguageHelper.getLocalized(translationsMap) ?: internationalName.orEmpty()
}
