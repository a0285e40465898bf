package com.bradara.calmetra.uclfantasy.business.data.cache

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.TranslationType
import kotlinx.coroutines.flow.Flow

/**
 * The translations kept on the device, by set ([TranslationType] name) and language.
 */
interface TranslationsCacheDataSource {
    fun get(type: String): Map<String, String>?
    fun getFlow(type: String, languageCode: String): Flow<Map<String, String>?>
    fun insertAll(languageCode: String, type: TranslationType, data: Map<String, String>)
    fun delete(type: String)
}
