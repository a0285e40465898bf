/*
 * Cache-side source for Composition: each call converts through CompositionEntityMapper and goes
 * straight to CompositionDao, with no state kept here.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource

import com.bradara.calmetra.uclfantasy.business.data.cache.CompositionCacheDataSource
import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.CompositionDao
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.CompositionEntityMapper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Singleton scope, so every caller shares one instance and its DAO and mapper.
 */
@Singleton
class CompositionCacheDataSourceImpl @Inject constructor(
    private val compositionDao: CompositionDao,
    private val compositionEntityMapper: CompositionEntityMapper
) : CompositionCacheDataSource {

    /**
     * Each emission is mapped element by element; an empty table gives an empty list, never null,
     * despite the nullable type.
     */
    override fun getCompositionsFlow(): Flow<List<Composition>?> =
        compositionDao.getCompositionsFlow().map { list -> list.map { compositionEntityMapper.toDomain(it) } }

    /**
     * The whole list is converted before the single DAO call, so a failing conversion writes
     * nothing.
     */
    override suspend fun insertAll(compositions: List<Composition>) {
        compositionDao.insertAll(compositions.map { compositionEntityMapper.toEntity(it) })
    }

    override suspend fun delete() {
        compositionDao.delete()
    }
}
