/*
 * Keeps the quiz config and the translation map for the current language in memory, and exposes
 * them with synchronous getters. init seeds both values and starts main-thread collectors that
 * follow the cache data sources. If a getter runs before any value has arrived, it blocks on the
 * first emission for up to 1.5 s. The config is also mirrored into a companion StateFlow, which
 * every Store instance shares.
 */
package com.bradara.calmetra.quizcore.core.business

import com.bradara.calmetra.quizcore.QuizCalmeTraConstant
import com.bradara.calmetra.quizcore.core.business.data.cache.ConfigCacheDataSource
import com.bradara.calmetra.quizcore.core.business.data.cache.TranslationCacheDataSource
import com.bradara.calmetra.quizcore.core.business.domain.model.config.Config
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

@Singleton
class Store @Inject constructor(
    private val configCacheDataSource: ConfigCacheDataSource,
    private val translationsCacheDataSource: TranslationCacheDataSource
) {

    companion object {
        /**
         * Only cacheConfig's collector writes here, so neither init's argument nor getConfig's
         * blocking read reaches observers of config.
         */
        private val _config = MutableStateFlow<Config?>(null)

        val config: StateFlow<Config?> get() = _config

        val currentConfig: Config? get() = _config.value
    }

    /**
     * Volatile because the main-thread collector writes this field while getConfig may read it
     * from another thread.
     */
    @Volatile private var cachedConfig: Config? = null
    private var configJob: Job? = null
    private var translationsJob: Job? = null

    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate)
    private val _notificationCardVisible = MutableStateFlow(false)


    /**
     * Cancelling the scope's Job means coroutines that later calls to init launch are cancelled
     * before they collect anything.
     */
    fun dispose() {
        coroutineScope.coroutineContext.cancel()
    }

    val languageCode: String get() = QuizCalmeTraConstant.languageCode

    /**
     * A missing key returns the default, but the first call can block while translations are still
     * empty.
     */
    fun getTranslation(key: String, default: String = ""): String {
        return translationsOrEmpty[key] ?: default
    }

    val translations: Map<String, String> get() = translationsOrEmpty

    val isNotificationCardVisible: Flow<Boolean> get() = _notificationCardVisible

    fun setNotificationCard(visibility: Boolean) {
        _notificationCardVisible.value = visibility
    }

    /**
     * Cancelling the previous job leaves a single collector, and each emission overwrites the seed
     * value.
     */
    private fun cacheConfig(config: Config?) {
        cachedConfig = config
        configJob?.cancel()
        configJob = coroutineScope.launch {
            configCacheDataSource.config.collectLatest {
                cachedConfig = it
                _config.value = it
            }
        }
    }

    @Volatile private var cachedTranslations: Map<String, String> = emptyMap()

    private fun cacheTranslations(translations: Map<String, String>) {

        cachedTranslations = translations
        translationsJob?.cancel()
        translationsJob = coroutineScope.launch {
            // languageCode is read once at launch, so the collector keeps following that language
            // until init runs again.
            translationsCacheDataSource.getTranslations(languageCode).collectLatest {
                cachedTranslations = it
            }
        }
    }

    // Falls back to a blocking read of the cache when nothing has been set yet
    fun getConfig(): Config? {
        // On timeout this stays null, so the next call blocks and tries again.
        if (cachedConfig == null) {
            cachedConfig = runBlocking {
                withTimeoutOrNull(1_500) {
                    configCacheDataSource.config.first()
                }
            }
        }
        return cachedConfig
    }

    private val translationsOrEmpty: Map<String, String>
        get() {
            // An empty map counts as unset, so an empty cache repeats this blocking read on every
            // access.
            if (cachedTranslations.isEmpty()) {
                cachedTranslations = runBlocking {
                    withTimeoutOrNull(1_500) {
                        translationsCacheDataSource.getTranslations(languageCode).first()
                    } ?: emptyMap()
                }
            }
            return cachedTranslations
        }

    /**
     * The translation collector is started before the config collector.
     */
    fun init(config: Config?, translations: Map<String, String>) {
        cacheTranslations(translations)
        cacheConfig(config)
    }
}
