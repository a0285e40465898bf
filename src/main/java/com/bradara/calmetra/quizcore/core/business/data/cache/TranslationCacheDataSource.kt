package com.bradara.calmetra.quizcore.core.business.data.cache

import kotlinx.coroutines.flow.Flow

/**
 * The quiz translations as stored on the device.
 */
interface TranslationCacheDataSource {
    suspend fun addTranslations(lang: String, translations: Map<String, String>)

    fun getTranslations(lang: String): Flow<Map<String, String>>

    suspend fun deleteTranslations(lang: String)
}
