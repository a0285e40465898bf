/*
 * Picks the language for a competition's content and fetches translated strings from the
 * repository. updateLanguages pushes every language in use to the repository off the main thread.
 */
package com.bradara.feature.hls

import android.content.res.Resources
import androidx.core.os.LocaleListCompat
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.hls.api.repository.HybridLanguageRepository
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class HybridLanguageService @Inject constructor(
    private val repository: HybridLanguageRepository,
    val hlsConfigProvider: IHLSRSProvider
) : IHybridLanguageService {

    /**
     * Returns the lowercased app language if the supported list contains it, ignoring case. It
     * returns null when the list is null or has no match, so an app language of "EN" with
     * ["fr","En"] gives "en".
     */
    fun findSupportedLanguage(type: CoreContent.Type, competitionId: String): String? {
        val appLanguage = LanguageHelper.currentLanguage.toLowercaseString()
        hlsConfigProvider.loadSupportedLanguages(type, competitionId)?.forEach {
            if (it.equals(appLanguage, true)) {
                return appLanguage
            }
        }
        return null
    }

    fun findSystemSupportedLanguage(type: CoreContent.Type, competitionId: String): String? {
        // Only the first system locale is checked; if it is missing, nothing matches and the
        // result is null.
        val systemLanguage = LocaleListCompat.wrap(Resources.getSystem().configuration.locales)[0]?.language?.lowercase()
        hlsConfigProvider.loadSupportedLanguages(type, competitionId)?.forEach {
            if (it.equals(systemLanguage, true)) {
                return systemLanguage
            }
        }
        return null
    }

    override fun getTranslation(
        hlsTranslation: HLSTranslation,
        language: String,
        competitionCode: String
    ): String {
        val key: String = hlsTranslation.stringId
        val preferred: String = language
        return repository.get(preferred, competitionCode, key)
    }

    /**
     * A competition's languages count only if its content for the type exists and is enabled. The
     * app language is always added before duplicates are dropped.
     */
    private fun getAllLanguages(type: CoreContent.Type): List<String> =
        (hlsConfigProvider.rsRepository.getCompetitionsMap().values.flatMap {
            val languages = hlsConfigProvider.loadSupportedLanguages(type, it.competitionId.orEmpty())
            val isEnabled = hlsConfigProvider.rsRepository.getContent(type, it.competitionId.orEmpty())?.enabled ?: false
            languages.takeIf { isEnabled } ?: emptyList()
        }
                +
                LanguageHelper.currentLanguage.toString()).distinct()

    /**
     * Runs on the IO dispatcher and lowercases every language with Locale.ROOT before passing the
     * list and force to the repository.
     */
    suspend fun updateLanguages(type: CoreContent.Type, force: Boolean = false) {
        withContext(Dispatchers.IO) {
            repository.updateLanguages(
                ArrayList(getAllLanguages(type).map { it.lowercase(Locale.ROOT) }),
                force
            )
        }
    }
}
