package com.bradara.calmetra.quizcore.core.business.data.cache

import com.bradara.calmetra.quizcore.core.business.domain.model.config.Config
import kotlinx.coroutines.flow.Flow

/**
 * The quiz config as stored on the device.
 */
interface ConfigCacheDataSource {
    suspend fun addConfig(config: Config)

    val config: Flow<Config?>
}
