/*
 * Serves translated strings from a map of language, then lowercase competition code or "generic",
 * then string id. getString fills the shared volatile cache on demand from the DataStore copy, or
 * else from bundled raw JSON for the current language plus the languages of enabled event
 * companion content. saveLanguageTranslations persists incoming maps, or merges them into the
 * cache alone when they would drop a stored language.
 */
package com.bradara.feature.hls.api.source

import android.content.Context
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.FileHelper
import com.bradara.feature.core.utils.serialization.JsonSerializer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString

@Singleton
class HybridLanguageLocalDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val rsRepository: RSRepository
) {

    /**
     * Replaced whole and never mutated; volatile so that assignments from IO threads and saves
     * reach later readers.
     */
    @Volatile
    private var translationsCache = emptyMap<String, Map<String, Map<String, String>>>()

    /**
     * True when the persisted map holds at least one language key, even if that language's maps
     * are empty.
     */
    suspend fun areTranslationsCachedLocally(): Boolean {
        return context.translationsStore.data.first().isNotEmpty()
    }

    fun getString(language: String, competitionCode: String, stringId: String): String {
        // Reloads while the cache holds zero or one languages, so a cache holding only "en" is
        // rebuilt on every call; runBlocking makes the caller wait for the result.
        if (translationsCache.values.size <= 1) runBlocking {
            withContext(Dispatchers.IO) { // So the expensive JSON parsing will not block the Main thread
                // A failed store read is treated like an empty store, so the bundled resources are
                // used instead.
                var cachedTranslations = try {
                    context.translationsStore.data.first()
                } catch (t: Throwable) {
                    emptyMap()
                }

                if (cachedTranslations.isEmpty()) {
                    cachedTranslations =
                        withContext(Dispatchers.IO) {
                            // so the expensive JSON parsing will not block the Main thread

                            val competitionsRS = rsRepository.getCompetitionsMap().values

                            val supportedLanguages = mutableListOf<String>()

                            // Competitions whose content is missing or not enabled add no
                            // languages; a null id is looked up as an empty string.
                            competitionsRS.forEach { competition ->
                                supportedLanguages.addAll(
                                    rsRepository.getContent(
                                        CoreContent.Type.EVENT_COMPANION_V4,
                                        competition.competitionId.orEmpty()
                                    )?.takeIf { it.enabled == true }?.supportedLanguages.orEmpty()
                                )
                            }

                            // distinct compares before lowercasing, so "EN" and "en" both survive
                            // here and collapse to one key below.
                            val allowedLanguages = mutableListOf(
                                LanguageHelper.currentLanguage.toString()
                            ).apply {
                                addAll(supportedLanguages)
                            }.distinct()

                            // Any unlisted code gets the English file stored under its own key, so
                            // "pl" maps to English text; a null resource read yields an empty map.
                            allowedLanguages.map { it.lowercase() }.associateWith { language ->
                                when (language.lowercase()) {
                                    "cs" -> FileHelper.readRawResourceAsString(R.raw.cs, context)
                                    "de" -> FileHelper.readRawResourceAsString(R.raw.de, context)
                                    "en" -> FileHelper.readRawResourceAsString(R.raw.en, context)
                                    "es" -> FileHelper.readRawResourceAsString(R.raw.es, context)
                                    "fr" -> FileHelper.readRawResourceAsString(R.raw.fr, context)
                                    "hu" -> FileHelper.readRawResourceAsString(R.raw.hu, context)
                                    "it" -> FileHelper.readRawResourceAsString(R.raw.it, context)
                                    "nl" -> FileHelper.readRawResourceAsString(R.raw.nl, context)
                                    "pt" -> FileHelper.readRawResourceAsString(R.raw.pt, context)
                                    "ru" -> FileHelper.readRawResourceAsString(R.raw.ru, context)
                                    "tr" -> FileHelper.readRawResourceAsString(R.raw.tr, context)
                                    else -> FileHelper.readRawResourceAsString(R.raw.en, context)
                                }?.let {
                                    JsonSerializer.json.decodeFromString<Map<String, Map<String, String>>>(it)
                                }.orEmpty()
                            }
                        }
                }
                translationsCache = cachedTranslations
            }
        }
        // The language is matched as given, while keys built from resources are lowercase;
        // ("en","XYZ","title") tries en/xyz/title, then en/generic/title, then returns an empty
        // string.
        return translationsCache[language]
            ?.get(competitionCode.lowercase())
            ?.get(stringId)
            ?: translationsCache[language]
                ?.get("generic")
                ?.get(stringId)
            ?: ""
    }

    suspend fun saveLanguageTranslations(translations: Map<String, Map<String, Map<String, String>>>) {
        // An empty payload leaves both the store and the cache unchanged.
        if (translations.isEmpty()) return
        val cachedTranslations = context.translationsStore.data.first()
        // Collect every cached string to see whether anything is stored yet
        val cachedValues = cachedTranslations.map { it.value.values }.flatten().map { it.values }.flatten()

        // If the new translations lack a stored language, keep the store and only update the in-memory cache
        if (cachedValues.isNotEmpty() && !translations.keys.containsAll(context.translationsStore.data.first().keys)) {
            // Map plus: languages in the new translations replace the cached ones entirely, and
            // the others stay.
            translationsCache = cachedTranslations + translations
            return
        }
        // Persists the new map as a whole and mirrors it in the cache; it covers every stored
        // language unless the store held no strings.
        context.translationsStore.updateData { translations }
        translationsCache = translations
    }

    companion object
}
