/*
 * Caches football fixtures by passing them between domain Fixture objects and DAO entities through
 * FixtureEntityMapper. Writes convert a whole list before one DAO insert, reads return either one
 * fixture by ID or an observable Flow of the full list, and the delete goes straight to the DAO.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource

import com.bradara.calmetra.uclfantasy.business.data.cache.FixtureCacheDataSource
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.FixtureDao
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.FixtureEntityMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class FixtureCacheDataSourceImpl
@Inject
constructor(
    private val fixtureDao: FixtureDao,
    private val fixtureEntityMapper: FixtureEntityMapper,
) : FixtureCacheDataSource {

    /**
     * Insert fixtures
     *
     * @param fixtures
     */
    override suspend fun insertFixtures(fixtures: List<Fixture>) {
        // The whole list is converted first, so a mapper exception means nothing reaches the DAO,
        // and an empty list is passed on as an empty insert.
        fixtureDao.insertFixtures(fixtures.map { fixtureEntityMapper.toEntity(it) })
    }

    /**
     * Fetch all fixtures
     *
     * @return flow
     */
    override fun getAllFixtures(): Flow<List<Fixture>?> {
        // Every DAO emission is converted in full, so a list of three entities becomes a list of
        // three domain fixtures in the same order.
        return fixtureDao.getAllFixtures().map {
            // A null emission stays null instead of becoming an empty list, so callers can tell
            // the two apart.
            it?.map { fixtureEntity ->
                fixtureEntityMapper.toDomain(fixtureEntity)
            }
        }
    }

    /**
     * Fetch fixture by ID
     *
     * @param id
     * @return fixture
     */
    override suspend fun getFixture(id: Int): Fixture? = fixtureDao.getFixture(id)?.let { fixtureEntity ->
        fixtureEntityMapper.toDomain(fixtureEntity)
    }

    /**
     * Delete fixtures
     */
    override suspend fun deleteAllFixtures() = fixtureDao.deleteAllFixtures()
}
