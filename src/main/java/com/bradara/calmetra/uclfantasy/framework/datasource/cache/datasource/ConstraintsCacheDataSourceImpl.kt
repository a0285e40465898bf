/*
 * Bridges the domain-level constraints cache contract to a DAO, converting each stored entity to a
 * domain Constraints on read and each domain object to an entity on write through
 * ConstraintsEntityMapper. Reads come as a one-shot suspend lookup, an ID lookup or an observable
 * Flow, and writes and the delete pass straight through to the DAO.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource

import com.bradara.calmetra.uclfantasy.business.data.cache.ConstraintsCacheDataSource
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConstraintsDao
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.constraints.ConstraintsEntityMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class ConstraintsCacheDataSourceImpl
@Inject
constructor(
    private val constraintsDao: ConstraintsDao,
    private val constraintsEntityMapper: ConstraintsEntityMapper,
) : ConstraintsCacheDataSource {

    /**
     * Fetch constraints
     *
     * @return flow
     */
    override fun getConstraintsFlow(): Flow<Constraints?> {
        // Each value the DAO flow emits is mapped on its own, so subscribers see a fresh domain
        // object on every emission rather than only once.
        return constraintsDao.getConstraintsFlow().map {
            // The labelled return leaves the map lambda with the converted value, so the null
            // return below is reached only when the entity is null.
            it?.let {
                return@map constraintsEntityMapper.toDomain(it)
            }
            return@map null
        }
    }

    // A missing entity short-circuits the safe call and yields null without touching the mapper.
    override suspend fun getConstraints(): Constraints? = constraintsDao.getConstraints()?.let { entity ->
        constraintsEntityMapper.toDomain(entity)
    }

    /**
     * Fetch constraints by ID
     *
     * @param id
     * @return constraints
     */
    override suspend fun get(id: Int): Constraints? = constraintsDao.get(id)?.let { entity ->
        constraintsEntityMapper.toDomain(entity)
    }

    /**
     * Insert constraints
     *
     * @param constraints
     */
    override suspend fun insert(constraints: Constraints) {
        // The domain object is converted before storage.
        constraintsDao.insert(constraintsEntityMapper.toEntity(constraints))
    }

    /**
     * Delete constraints
     */
    override suspend fun delete() {
        // Takes no ID, so what gets removed is left entirely to the DAO.
        constraintsDao.delete()
    }
}
