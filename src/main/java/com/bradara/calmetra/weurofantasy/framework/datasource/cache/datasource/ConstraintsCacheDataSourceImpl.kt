/*
 * Connects the constraints DAO to the domain layer. Every read takes an entity from the DAO and
 * converts it with the entity mapper, and writes convert a domain Constraints to an entity first.
 * A null from the DAO stays null instead of being mapped.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.datasource

import com.bradara.calmetra.uclfantasy.business.data.cache.ConstraintsCacheDataSource
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConstraintsDao
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.constraints.ConstraintsEntityMapper

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ConstraintsCacheDataSourceImpl @Inject constructor(
    private val constraintsDao: ConstraintsDao,
    val constraintsEntityMapper: ConstraintsEntityMapper
): ConstraintsCacheDataSource {

    /**
     * Returns null when the DAO finds no row; otherwise it returns the mapped domain object.
     */
    override suspend fun getConstraints(): Constraints? =
        constraintsDao.getConstraints()?.let { constraintsEntityMapper.toDomain(it) }


    /**
     * Looks up the row for the given sport value and maps it only if one exists.
     */
    override suspend fun get(sport: Int): Constraints? =
        constraintsDao.get(sport)?.let { constraintsEntityMapper.toDomain(it) }


    /**
     * Maps each emission of the DAO flow as it arrives, so collectors see later changes.
     */
    override fun getConstraintsFlow() = constraintsDao.getConstraintsFlow().map {
        // A null emission passes through as null, so collectors can tell that no constraints are
        // stored.
        it?.let { constraintsEntityMapper.toDomain(it) }
    }

    /**
     * The domain object is converted to an entity before the DAO stores it.
     */
    override suspend fun insert(constraints: Constraints) =
        constraintsDao.insert(constraintsEntityMapper.toEntity(constraints))

    override suspend fun delete() =
    constraintsDao.delete()

}
