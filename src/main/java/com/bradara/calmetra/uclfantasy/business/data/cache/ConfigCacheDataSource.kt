/*
 * Declares the cache contract for one stored Config: insert it, read it by id (0 by default) or
 * without one, watch it as a Flow of nullable values, and delete it.
 */
package com.bradara.calmetra.uclfantasy.business.data.cache

import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import kotlinx.coroutines.flow.Flow

interface ConfigCacheDataSource {

    suspend fun insert(config: Config)

    suspend fun get(id: Int = 0): Config?

    suspend fun getConfig(): Config?

    fun getConfigFlow(): Flow<Config?>

    suspend fun delete()
}
