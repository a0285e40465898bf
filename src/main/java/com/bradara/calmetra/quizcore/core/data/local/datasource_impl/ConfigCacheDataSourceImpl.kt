/*
 * Caches a Config domain object as one JSON string in the config table. When writing, the domain
 * object goes through ConfigEMapper to ConfigE and then through Gson into ConfigDataE.configJson.
 * When reading, each row from ConfigDao reverses those steps, producing a Flow of Config or null.
 */
package com.bradara.calmetra.quizcore.core.data.local.datasource_impl

import com.google.gson.Gson
import com.bradara.calmetra.quizcore.core.business.data.cache.ConfigCacheDataSource
import com.bradara.calmetra.quizcore.core.business.domain.model.config.Config
import com.bradara.calmetra.quizcore.core.data.local.room.dao.ConfigDao
import com.bradara.calmetra.quizcore.core.data.mapper.config.ConfigEMapper
import com.bradara.calmetra.quizcore.core.data.model.config.ConfigE
import com.bradara.calmetra.quizcore.core.data.model.entity.ConfigDataE
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class ConfigCacheDataSourceImpl @Inject constructor(
    private val cacheDao: ConfigDao,
    private val configEMapper: ConfigEMapper
) : ConfigCacheDataSource {

    private val gson: Gson = Gson()

    /**
     * Only configJson is passed, so the row's id is whatever ConfigDataE supplies by default.
     */
    override suspend fun addConfig(config: Config) {
        cacheDao.insert(
            ConfigDataE(
                configJson = gson.toJson(
                    configEMapper.toEntity(
                        domain = config
                    )
                )
            )
        )
    }

    /**
     * Each read of this property builds a new Flow. When there is no row, configJson is null and
     * Gson returns null for null input, so let is skipped and the Flow emits null instead of
     * throwing.
     */
    override val config: Flow<Config?>
        get() = cacheDao.getConfig().map { configDataE ->
            gson.fromJson<ConfigE?>(
                /* json = */configDataE?.configJson,
                /* classOfT = */ConfigE::class.java
            )?.let(
                block = configEMapper::toDomain
            )
        }
}
