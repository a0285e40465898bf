/*
 * Holds one player decoded from JSON and passed between Android components as a Parcelable. The
 * name lookups turn the maps held in translations into maps keyed by Language through
 * Validator.buildValidEnumMap. getLocalizedName picks a value from the last-name map and falls
 * back to internationalName.
 */
package com.bradara.feature.common.api.competition.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.common.datamodels.player.PreferredFoot
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Moshi pairs this class with PlayerJsonAdapter, so each constructor property needs a matching key
 * in that adapter.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Player(
    val id: String,
    override val imageUrl: String?,
    val fieldPosition: PlayerFieldPosition?,
    val internationalName: String,
    val translations: PlayerTranslations,
    val countryCode: String?,
    val age: Int?,
    val birthDate: Date?,
    val deathDate: Date?,
    val height: Int?,
    val weight: Int?,
    val gender: Gender,
    val clubId: String?,
    val clubJerseyNumber: String?,
    val nationalJerseyNumber: String?,
    val nationalTeamId: String?,
    val preferredFoot: PreferredFoot?
) : EventActorPerson(imageUrl), Parcelable {

    /**
     * A null from getLocalized yields internationalName, so the result is never null.
     */
    fun getLocalizedName(): String {
        return Validator.buildValidEnumMap(translations.lastName, Language::class.java).getLocalized() ?: internationalName
    }

    fun getSecondaryNames(): Map<Language, String?> = Validator.buildValidEnumMap(translations.fieldPosition, Language::class.java)

    fun getPrimaryNames(): Map<Language, String?> = Validator.buildValidEnumMap(translations.shortName, Language::class.java)
}
