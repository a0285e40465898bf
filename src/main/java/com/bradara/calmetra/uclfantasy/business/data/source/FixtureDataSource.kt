package com.bradara.calmetra.uclfantasy.business.data.source

import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import kotlinx.coroutines.flow.Flow

/**
 * The fixtures kept on the device, one per match day: all of them, one by match day id, and
 * replacing or dropping them.
 */
interface FixtureDataSource {
    suspend fun deleteAllFixtures()
    fun getAllFixtures(): Flow<List<Fixture>?>
    suspend fun getFixture(fixtureId: Int): Fixture?
    suspend fun insertFixtures(fixtures: List<Fixture>)
}
