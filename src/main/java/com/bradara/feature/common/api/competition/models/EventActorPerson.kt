/*
 * Gives each event actor, a Player or a Coach, a plain name, a localized name and a localized
 * short name. Both localized names start from the actor's translation map; a Coach's map first
 * drops entries with null values. Validator then turns the map into one keyed by Language, and
 * LanguageHelper picks the text for the language.
 */
package com.bradara.feature.common.api.competition.models

import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator

sealed class EventActorPerson(
    open val imageUrl: String?,
) {

    /**
     * A Coach gets an empty string, because only the Player branch has an international name to
     * return.
     */
    val playerName
        get() = when (this) {
            is Player -> internationalName
            is Coach -> ""
        }

    // Player declares its own getLocalizedName() (from its last names), hence the JVM name.
    @get:JvmName("getActorLocalizedName")
    val localizedName
        get() = run {
            val actorNameMap = when (this) {
                is Player -> translations.name
                is Coach -> person?.translations?.name?.withoutNullValues()
            }

            // Falls back to the plain name when no translation is available
            LanguageHelper.getLocalized(Validator.buildValidEnumMap(actorNameMap, Language::class.java)) ?: when (this) {
                is Player -> internationalName
                is Coach -> ""
            }
        }

    /**
     * Unlike localizedName, this has no fallback: it is null when LanguageHelper finds no
     * localized short name.
     */
    val localizedMapName: String?
        get() {
            val shortNameMap = when (this) {
                is Player -> translations.shortName
                is Coach -> person?.translations?.shortName?.withoutNullValues()
            }

            return LanguageHelper.getLocalized(Validator.buildValidEnumMap(shortNameMap, Language::class.java))
        }
}

/** The entries that have a value. */
private fun Map<String, String?>.withoutNullValues(): Map<String, String> =
    entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
