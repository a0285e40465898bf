/*
 * Copies the bundled default card and game translations into the translation cache when the
 * version preference reports a change for the given game version, or on every run in a debug
 * build. invoke runs on the default dispatcher, then saves card and game translations in that
 * order. Each save runs on the IO dispatcher and writes only if the cached map differs from the
 * incoming one.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.cache.TranslationsCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.source.DefaultTranslationDataSource
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.TranslationType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class IngestDefaultTranslationUseCase @Inject constructor(
    private val defaultTranslationDataSource: DefaultTranslationDataSource,
    private val translationsCacheDataSource: TranslationsCacheDataSource,
    private val preferenceManager: PreferenceManager

) {
    companion object {
        private const val DEFAULT_LANGUAGE = "en"
        private const val TAG = "IngestDefaultTranslatio"
    }


    /**
     * Takes only the first emission of the version-changed flow, so the check is a one-shot read
     * and not a subscription.
     */
    suspend operator fun invoke(gameVersion: String) = withContext(Dispatchers.Default) {
        // check if an update is required
        val appVersionChanged = preferenceManager.isAppVersionChanged(gameVersion).first()

        // A null or false result counts as unchanged. In a debug build the early return is
        // skipped: an unchanged version plus a debug build still ingests.
        if (appVersionChanged != true && !FantasyCalmeTraConstant.isDebugBuild()) {
            // no update required

            Logger.i("No need to update translations")

            return@withContext
        }

        //Ingest card translations
        saveCardTranslations(defaultTranslationDataSource.getDefaultCardTranslation())
        // The game translations are fetched and saved only after the card save has finished,
        // because the suspending calls run one after the other.
        saveGameTranslations(defaultTranslationDataSource.getDefaultGameTranslation())
        Logger.i("Ingested card and game")

    }

    private suspend fun saveCardTranslations(translations: Map<String, String>): Boolean =
        withContext(Dispatchers.IO) {
            val cardTranslations = translationsCacheDataSource.get("DEFAULT_CARD")

            // Uses map equality, so the same keys and values in any order mean no write: {a=1,
            // b=2} matches {b=2, a=1}, and false is returned.
            if (cardTranslations == translations) {
                Logger.i(
                    TAG,
                    "doWork: no changes found in translations: not updating db:DEFAULT_CARD"
                )
                return@withContext false

            }
            // Writes the whole incoming map for the DEFAULT_CARD type under language en. True then
            // signals that the cache was written.
            translationsCacheDataSource.insertAll(
                DEFAULT_LANGUAGE,
                TranslationType.DEFAULT_CARD,
                translations
            )
            Logger.i(
                TAG,
                "doWork: changes found in translations: updating db:DEFAULT_CARD"
            )
            return@withContext true
        }

    private suspend fun saveGameTranslations(translations: Map<String, String>): Boolean =
        withContext(Dispatchers.IO) {
            val gameTranslations = translationsCacheDataSource.get("DEFAULT_GAME")
            // Applies the same skip rule as the card save to the DEFAULT_GAME entries.
            if (gameTranslations == translations) {
                Logger.i(
                    TAG,
                    "doWork: no changes found in translations: not updating db:DEFAULT_GAME"
                )

                return@withContext false
            }

            translationsCacheDataSource.insertAll(
                DEFAULT_LANGUAGE,
                TranslationType.DEFAULT_GAME,
                translations
            )
            Logger.i(
                TAG,
                "doWork: changes found in translations: updating db:DEFAULT_GAME"
            )
            return@withContext true
        }


}
