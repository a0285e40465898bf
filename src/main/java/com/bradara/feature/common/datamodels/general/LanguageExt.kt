package com.bradara.feature.common.datamodels.general

/**
 * The entry for the given language, or the current one; see LanguageHelper.getLocalized.
 */
fun Map<Language, String>?.getLocalized(language: Language? = null): String? =
    LanguageHelper.getLocalized(this, language)

/**
 * The map keyed by [Language] from one keyed by language code ("EN" or "en"); other keys are
 * dropped.
 */
fun Map<String, String>.asLanguageMap(): Map<Language, String> =
    entries.mapNotNull { (code, value) -> Language.fromString(code.uppercase())?.let { it to value } }
        .toMap()

/**
 * The entry for the given language, or the current one, of a map keyed by language code; see
 * LanguageHelper.getLocalizedStringMap.
 */
fun Map<String, String>?.getLocalizedStringMap(language: Language? = null): String? =
    LanguageHelper.getLocalizedStringMap(this, language)
