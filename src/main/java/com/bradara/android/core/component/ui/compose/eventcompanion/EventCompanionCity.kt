/*
 * Describes one event-companion city as an immutable value that can be passed through Android
 * Parcels and kotlinx serialization. Display names are keyed by Language and resolved through
 * LanguageHelper, with English as the fallback. Equality and hashing are written by hand, so
 * comparisons and map lookups depend only on the fields listed in equals.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class EventCompanionCity(
    val id: String,
    val name: Map<Language, String>,
    val lightImageUrl: String?,
    val darkImageUrl: String,
    val selritiaTagName: String,
    val spectatorTagName: String = "",
    val cityNameENG: String,
    val letterCode: String,
    val stadiumTrackingNameMapping: Map<String, String> = emptyMap(),
    val competitionId: String,
) : Parcelable {
    /**
     * Null and empty localized results both fall through to the English entry, and a missing
     * English entry yields an empty string; for example, a localized "" with EN "Rome" gives
     * "Rome".
     */
    fun getLocalizedName(): String = LanguageHelper.getLocalized(name)
        .takeIf { it.isNullOrEmpty().not() } ?: name[Language.EN].orEmpty()

    // competitionId takes no part in equality or hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass, so this returns false for it.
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

        return true
    }

    override fun hashCode(): Int {
        // Combines exactly the fields compared in equals, so equal cities hash alike; a null
        // lightImageUrl contributes 0.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (lightImageUrl?.hashCode() ?: 0)
        result = 31 * result + darkImageUrl.hashCode()
        result = 31 * result + selritiaTagName.hashCode()
        result = 31 * result + spectatorTagName.hashCode()
        result = 31 * result + cityNameENG.hashCode()
        result = 31 * result + letterCode.hashCode()
        result = 31 * result + stadiumTrackingNameMapping.hashCode()
        return result
    }
}
