/*
 * Models one menu item parsed from JSON: a required enabled flag and content type, plus an
 * optional group, per-language title, analytics map, identifiers and language settings.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuEntry(
    val enabled: Boolean,
    val type: CoreContent.Type,
    val group: String? = null,
    val title: Map<Language, String>? = null,
    val analytics: Map<String, String>? = null,
    val competitionId: String? = null,
    val activePhase: String? = null,
    val pollType: String? = null,
    val gameId: String? =null,
    val allowedLanguages: List<String>? = null,
    val fallbackLanguage: String? = null
) : Validatable {

    override fun isValid(): Boolean =
        enabled && Validator.nonEmpty(title) && Validator.nonNull(type)

    /**
     * Tries the one-argument lookup first; a null or blank result falls back to the Language.EN
     * entry, and an empty string is returned when that is also null.
     */
    fun titleForLang(): String =
        LanguageHelper.getLocalized(title)
            ?.takeUnless(String::isBlank)
            ?: LanguageHelper.getLocalized(title, Language.EN) ?: ""

    companion object {

        @JvmStatic
        fun createDebug(type: CoreContent.Type): MenuEntry =
            MenuEntry(
                enabled = true,
                type = type,
                group = MENIU_GROUP_DEFAULT_ID,
                title = mapOf(Language.EN to ""),
                analytics = mapOf(),
                competitionId = "1"
            )

        const val MENIU_GROUP_DEFAULT_ID = "GENERAL"
    }
}
