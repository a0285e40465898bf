/*
 * Chooses the language and locale that event companion text uses for a competition, and fetches
 * translations through HybridLanguageService. Most entry points go through resolveLanguage, which
 * tries the preferred language, then the competition's remote fallback language, then English.
 * Each translation lookup also passes the competition code read from RSRepository. The
 * AlviRoLanguageService overrides feed into the same methods and treat their first argument as a
 * competition id. updateLanguages refreshes language data off the caller's thread.
 */
package com.bradara.feature.eventcompanion.utils

import com.bradara.feature.common.datamodels.general.CoreContent.Type
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.alviro.AlviRoLanguageService
import com.bradara.feature.alviro.AlviRoStrings
import com.bradara.feature.hls.HLSTranslation
import com.bradara.feature.hls.HybridLanguageService
import com.bradara.feature.hls.IHLSRSProvider
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class ECLanguageService @Inject constructor(
    private val hlsRSProvider: IHLSRSProvider,
    private val hybridLanguageService: HybridLanguageService,
    private val rsRepository: RSRepository,
) : AlviRoLanguageService {

    // System language unless it matches one of the Language entries, else the supported language
    private fun findPreferredLanguage(competitionId: String): String? {
        // If both lookups return null, the result is null, which callers read as having no
        // preferred language.
        return hybridLanguageService.findSystemSupportedLanguage(Type.EVENT_COMPANION_V4, competitionId)
            ?.takeUnless { system -> Language.entries.any { it.toLowercaseString().equals(system, ignoreCase = true) } }
            ?: hybridLanguageService.findSupportedLanguage(Type.EVENT_COMPANION_V4, competitionId)
    }

    private fun resolveLanguage(competitionId: String): String {
        // Missing remote content or a missing fallbackLanguage falls through to English, so this
        // never returns null. Only the fallback value is lowercased here.
        return findPreferredLanguage(competitionId)
            ?: hybridLanguageService.hlsConfigProvider.rsRepository
                .getContent2(Type.EVENT_COMPANION_V4, competitionId)?.fallbackLanguage?.lowercase()
            ?: Language.EN.toLowercaseString()
    }

    fun translateForCurrentLanguage(competitionId: String, hlsTranslation: HLSTranslation): String {
        // Uses the app's current language, not the resolved one. A null competitionCode is passed
        // on as empty.
        return hybridLanguageService.getTranslation(
            hlsTranslation,
            LanguageHelper.currentLanguage.toLowercaseString(),
            rsRepository.getCompetition(competitionId).competitionCode.orEmpty()
        )
    }

    fun translateIfNoConflict(competitionId: String, hlsTranslation: ECStrings): String? {
        val supportedLanguages =
            hybridLanguageService.hlsConfigProvider.loadSupportedLanguages(Type.EVENT_COMPANION_V4, competitionId)
                ?: emptyList()
        // Returns null when the preferred language is one of the supported ones. An empty or
        // missing list, or no preferred language, always leads to a translation.
        // findPreferredLanguage runs again for each list element.
        return if (supportedLanguages.any { it.equals(findPreferredLanguage(competitionId), ignoreCase = true) }) {
            null
        } else {
            translateForCurrentLanguage(competitionId, hlsTranslation)
        }
    }

    fun getLocaleForCompetition(competitionId: String): Locale {
        // Missing remote content counts as disabled.
        val isEnabled = rsRepository.getContent2(Type.EVENT_COMPANION_V4, competitionId)?.enabled ?: false
        val defaultLocale = Locale.getDefault()
        // The resolved language is recomputed for each available locale and compared
        // case-sensitively with Locale.language. For example, a resolved "de" picks the first
        // locale whose language is "de". This lookup runs even when the feature is disabled.
        val deviceLocale = Locale.getAvailableLocales()
            .firstOrNull { it.language == resolveLanguage(competitionId) }

        return if (!isEnabled) {
            defaultLocale  // If disabled, return the default system locale
        } else {
            deviceLocale ?: defaultLocale  // If unavailable, use default locale
        }
    }

    fun formatPluralTranslation(competitionId: String, count: Int, translationKey: HLSTranslation): String {
        val language = resolveLanguage(competitionId)
        val competitionCode = rsRepository.getCompetition(competitionId).competitionCode.orEmpty()
        // Only a count of exactly one uses the singular key; zero and negative counts take
        // pluralTranslation(). The count is filled into the template with String.format, so 3
        // replaces a "%d" placeholder with "3".
        return if (count == 1) {
            hybridLanguageService.getTranslation(translationKey, language, competitionCode).format(count)
        } else {
            hybridLanguageService.getTranslation(translationKey.pluralTranslation(), language, competitionCode)
                .format(count)
        }
    }

    fun translateInLanguage(hlsTranslation: HLSTranslation, competitionId: String, language: String): String {
        val competitionCode = rsRepository.getCompetition(competitionId).competitionCode.orEmpty()
        return hybridLanguageService.getTranslation(hlsTranslation, language, competitionCode)
    }

    fun isLanguageOverrideMissing(competitionId: String): Boolean {
        val supportedLanguages =
            hybridLanguageService.hlsConfigProvider.loadSupportedLanguages(Type.EVENT_COMPANION_V4, competitionId)
                ?: emptyList()
        // True only when the preferred language is not a supported one and the competition has no
        // entry in the preferences store. As in translateIfNoConflict, the preference lookup runs
        // once per element.
        return !(supportedLanguages.any { it.equals(findPreferredLanguage(competitionId), ignoreCase = true) }) &&
                // the store keeps the competitions whose language alert was seen (hasSavedCity)
                !hlsRSProvider.eventCompanionPreferences.hasSavedCity(competitionId)
    }

    suspend fun updateLanguages(forceRefresh: Boolean) {
        // Switches to Dispatchers.IO so the update does not run on the caller's thread; the call
        // suspends until the update finishes.
        return withContext(Dispatchers.IO) {
            with(hybridLanguageService) {
                updateLanguages(Type.EVENT_COMPANION_V4, forceRefresh)
            }
        }
    }

    /**
     * Translates into the competition's resolved language rather than the current app language.
     */
    fun resolveTranslation(competitionId: String, translationKey: HLSTranslation): String =
        translateInLanguage(translationKey, competitionId, resolveLanguage(competitionId))

    // The fan pass strings are event companion strings (ec_alviro_*): its callers pass the
    // competition id as the first argument.
    override fun formatString(key: String, arguments: Int, alviRoStrings: AlviRoStrings): String =
        formatPluralTranslation(key, arguments, alviRoStrings)

    /**
     * sub is used as the competition id.
     */
    override fun translate(sub: String, hls: HLSTranslation): String = resolveTranslation(sub, hls)

    /**
     * The language argument is treated as a competition id; null becomes an empty id.
     */
    override fun toLocale(language: String?): Locale = getLocaleForCompetition(language.orEmpty())
}
