/*
 * Cache-side source for translations: it stores each set as a TranslationEntity named after its
 * TranslationType, and it gives callers only the key-to-text map taken out of the row.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource

import com.bradara.calmetra.uclfantasy.business.data.cache.TranslationsCacheDataSource
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.TranslationEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.TranslationType
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.TranslationDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class TranslationsCacheDataSourceImpl @Inject constructor(
    private val translationDao: TranslationDao
) : TranslationsCacheDataSource {

    /**
     * Looks up by type alone, so the map is in whichever language the DAO's row holds; null when
     * the type has no row.
     */
    override fun get(type: String): Map<String, String>? = translationDao.get(type)?.data

    /**
     * Emits null until a set for this type and language is stored, then emits each new map as the
     * row changes.
     */
    override fun getFlow(type: String, languageCode: String): Flow<Map<String, String>?> =
        translationDao.getFlow(type, languageCode).map { it?.data }

    /**
     * Replaces the set stored under the type's name, whatever language it was in.
     */
    override fun insertAll(languageCode: String, type: TranslationType, data: Map<String, String>) {
        // type.name is the enum constant's name, so later reads must pass that same string as
        // type.
        translationDao.insertAll(TranslationEntity(type.name, languageCode, data))
    }

    /**
     * Removes the type's rows in every language.
     */
    override fun delete(type: String) {
        translationDao.delete(type)
    }
}
