package com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource

import com.bradara.calmetra.uclfantasy.business.data.cache.ConfigCacheDataSource
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConfigDao
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.ConfigEntityMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Cache-side source for the game's Config: the stored row through the mapper, no state of its own.
 */
class ConfigCacheDataSourceImpl
@Inject
constructor(
    private val configDao: ConfigDao,
    private val entityMapper: ConfigEntityMapper,
) : ConfigCacheDataSource {

    override suspend fun insert(config: Config) {
        configDao.insert(entityMapper.toEntity(config))
    }

    override suspend fun get(id: Int): Config? = configDao.get(id)?.let { entityMapper.toDomain(it) }

    override suspend fun getConfig(): Config? = configDao.getConfig()?.let { entityMapper.toDomain(it) }

    // Room emits null while the table is empty, although the DAO's type says otherwise.
    override fun getConfigFlow(): Flow<Config?> =
        configDao.getConfigFlow().map { entity: com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.ConfigEntity? ->
            entity?.let { entityMapper.toDomain(it) }
        }

    override suspend fun delete() {
        configDao.delete()
    }
}
