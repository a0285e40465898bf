package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.domain.translations.defaultTranslationValue

/**
 * The text for a game service's return value: the config's status table (one per action, e.g.
 * Config.leaveLeague) maps the code to a translation key, which the game's translations (or, when
 * they lack it, the default ones) turn into text. A code that the table does not name gives the
 * generic error text.
 */
fun resolveApiRetValMessage(
    retVal: Int,
    statusKeys: Map<String, String>,
    translations: Map<String, String>
): String {
    val key = statusKeys[retVal.toString()] ?: return GENERIC_ERROR_MESSAGE
    return translations[key] ?: defaultTranslationValue[key] ?: GENERIC_ERROR_MESSAGE
}

private const val GENERIC_ERROR_MESSAGE = "Something went wrong!"
