/*
 * Adapts the Room fixture DAO to the FixtureDataSource interface. It converts between stored
 * entities and domain Fixture objects through FixtureEntityMapper: reads map entities to domain
 * objects, and writes map domain objects to entities before insertion.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl

import com.bradara.calmetra.uclfantasy.business.data.source.FixtureDataSource
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.FixtureDao
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.FixtureEntityMapper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class FixtureCacheServiceImpl @Inject constructor(
    private val fixtureDao: FixtureDao,
    private val fixtureEntityMapper: FixtureEntityMapper
) : FixtureDataSource {

    override suspend fun deleteAllFixtures() = fixtureDao.deleteAllFixtures()

    override fun getAllFixtures(): Flow<List<Fixture>?> = fixtureDao.getAllFixtures()
        .map {
            // A null list from the DAO stays null instead of becoming an empty list; the entities
            // in each emitted list are mapped one by one.
            it?.map { fixtureEntity ->
                fixtureEntityMapper.toDomain(fixtureEntity)
            }
        }

    /**
     * Returns null when no row matches fixtureId. The lambda parameter named fixtureDao is the
     * found entity, not the DAO.
     */
    override suspend fun getFixture(fixtureId: Int): Fixture? =
        fixtureDao.getFixture(fixtureId)?.let { fixtureDao ->
            fixtureEntityMapper.toDomain(fixtureDao)
        }

    /**
     * The whole list is converted before the DAO call, so a single batch of entities reaches
     * insertFixtures.
     */
    override suspend fun insertFixtures(fixtures: List<Fixture>) = fixtureDao.insertFixtures(
        fixtures.map { fixture -> fixtureEntityMapper.toEntity(fixture) }
    )
}
