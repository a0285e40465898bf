package com.bradara.feature.common.datamodels.general

/**
 * The entry for the given language, or the current one; see LanguageHelper.getLocalized.
 */
fun Map<Language, String>?.getLocalized(language: Language? = null): String? =
    LanguageHelper.getLocalized(this, language)
