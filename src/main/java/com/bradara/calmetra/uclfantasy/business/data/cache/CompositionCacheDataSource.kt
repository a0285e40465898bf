package com.bradara.calmetra.uclfantasy.business.data.cache

import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import kotlinx.coroutines.flow.Flow

/**
 * The formations the game allows, kept on the device.
 */
interface CompositionCacheDataSource {
    fun getCompositionsFlow(): Flow<List<Composition>?>
    suspend fun insertAll(compositions: List<Composition>)
    suspend fun delete()
}
