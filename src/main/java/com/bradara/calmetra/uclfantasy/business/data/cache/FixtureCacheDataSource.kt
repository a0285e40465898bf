/*
 * Declares the device store of fixtures; reads come either as a flow of the whole list or as one
 * suspend lookup by id.
 */
package com.bradara.calmetra.uclfantasy.business.data.cache

import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import kotlinx.coroutines.flow.Flow

/**
 * The tournament's match days kept on the device.
 */
interface FixtureCacheDataSource {
    suspend fun insertFixtures(fixtures: List<Fixture>)
    fun getAllFixtures(): Flow<List<Fixture>?>
    suspend fun getFixture(id: Int): Fixture?
    suspend fun deleteAllFixtures()
}
