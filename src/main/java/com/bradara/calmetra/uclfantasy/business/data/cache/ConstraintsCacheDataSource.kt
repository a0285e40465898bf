/*
 * Declares the cache contract for one stored Constraints object: insert it, read it by id (0 by
 * default) or without one, watch it as a Flow of nullable values, and delete it.
 */
package com.bradara.calmetra.uclfantasy.business.data.cache

import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import kotlinx.coroutines.flow.Flow

interface ConstraintsCacheDataSource {

    suspend fun insert(constraints: Constraints)

    suspend fun get(id: Int = 0): Constraints?

    suspend fun getConstraints(): Constraints?

    fun getConstraintsFlow(): Flow<Constraints?>

    suspend fun delete()
}
