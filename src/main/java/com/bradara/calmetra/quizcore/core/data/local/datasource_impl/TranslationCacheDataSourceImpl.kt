/*
 * Caches one translation map for each language code in the translations table through
 * TranslationDao. Calls to add, observe and delete are forwarded directly, and the only logic here
 * turns a missing row into an empty map.
 */
package com.bradara.calmetra.quizcore.core.data.local.datasource_impl

import com.bradara.calmetra.quizcore.core.business.data.cache.TranslationCacheDataSource
import com.bradara.calmetra.quizcore.core.data.local.room.dao.TranslationDao
import com.bradara.calmetra.quizcore.core.data.model.entity.TranslationsE
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class TranslationCacheDataSourceImpl @Inject constructor(
    private val translationDao: TranslationDao
) : TranslationCacheDataSource {

    /**
     * The map is stored whole in a single row keyed by lang, since lang is the table's primary
     * key.
     */
    override suspend fun addTranslations(lang: String, translations: Map<String, String>) {
        translationDao.add(
            TranslationsE(
                lang = lang,
                translationMap = translations
            )
        )
    }

    /**
     * A missing row and a stored empty map both arrive as emptyMap, so callers cannot tell them
     * apart.
     */
    override fun getTranslations(lang: String): Flow<Map<String, String>> =
        translationDao.get(
            lang = lang
        ).map { translationsE -> translationsE?.translationMap ?: emptyMap() }

    /**
     * If an observing getTranslations Flow for this lang emits again after the delete, it receives
     * an empty map.
     */
    override suspend fun deleteTranslations(lang: String) {
        translationDao.delete(
           lang = lang
        )
    }
}
