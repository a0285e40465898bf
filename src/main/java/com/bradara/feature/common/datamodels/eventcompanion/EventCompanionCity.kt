/*
 * Holds a city record that can be serialized and parceled, with localized names, light and dark
 * image URLs, tag names, a stadium tracking mapping and optional map settings. Both name lookups
 * fall back to the English entry and then to an empty string. Equality and hashing are written by
 * hand over the same field list, so they agree with each other.
 */
package com.bradara.feature.common.datamodels.eventcompanion

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class EventCompanionCity(
    val id: String,
    val name: Map<Language, String>,
    val lightImageUrl: String?,
    val darkImageUrl: String,
    val selritiaTagName: String,
    val spectatorTagName: String = "",
    val cityNameENG: String,
    val letterCode: String,
    val stadiumTrackingNameMapping: Map<String, String> = mapOf(),
    val competitionId: String,
    val map: CityMapSettings? = null
) : Parcelable {
    fun getNameLocalized(language: Language): String {
        // A null or empty localized value falls through to the English entry, then to ""; e.g. a
        // French value of "" with English "Paris" yields "Paris".
        return LanguageHelper.getLocalized(name, language)
            ?.takeIf { it.isNotEmpty() }
            ?: name[Language.EN]
            ?: ""
    }

    fun getNameLocalized(): String {
        // Same fallback chain, but LanguageHelper's one-argument overload picks the language.
        return LanguageHelper.getLocalized(name)
            ?.takeIf { it.isNotEmpty() }
            ?: name[Language.EN]
            ?: ""
    }

    // competitionId is not part of equality or the hash code
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // When other is null, other?.javaClass is null, so this check also returns false for null.
        if (javaClass != other?.javaClass) return false

        other as EventCompanionCity

        if (id != other.id) return false
        if (name != other.name) return false
        if (lightImageUrl != other.lightImageUrl) return false
        if (darkImageUrl != other.darkImageUrl) return false
        if (selritiaTagName != other.selritiaTagName) return false
        if (spectatorTagName != other.spectatorTagName) return false
        if (cityNameENG != other.cityNameENG) return false
        if (letterCode != other.letterCode) return false
        if (stadiumTrackingNameMapping != other.stadiumTrackingNameMapping) return false
        if (map != other.map) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field compared in equals is folded in here, with null fields counting as 0. Any
        // field added to one method must be added to the other.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (lightImageUrl?.hashCode() ?: 0)
        result = 31 * result + darkImageUrl.hashCode()
        result = 31 * result + selritiaTagName.hashCode()
        result = 31 * result + spectatorTagName.hashCode()
        result = 31 * result + cityNameENG.hashCode()
        result = 31 * result + letterCode.hashCode()
        result = 31 * result + stadiumTrackingNameMapping.hashCode()
        result = 31 * result + (map?.hashCode() ?: 0)
        return result
    }
}
