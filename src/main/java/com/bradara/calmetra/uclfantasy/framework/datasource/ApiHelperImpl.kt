/*
 * Fetches fantasy feed data over the network and turns it into domain objects for the ApiHelper
 * contract. Each method runs one FeedService call through safeApiCall on the injected IO
 * dispatcher and keeps the payload only when the wrapper is ResultWrapper.Success. It then unwraps
 * the nested data and value fields and passes each entity to the matching mapper. Failures and
 * missing payloads do not throw: depending on the method they come back as null, an empty list or
 * an empty map. Request URLs come from EndpointManager, except for configuration, whose service
 * call takes no URL.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.EndpointManager
import com.bradara.calmetra.uclfantasy.business.data.source.ApiHelper
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper
import com.bradara.calmetra.uclfantasy.business.utils.safeApiCall
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.CompositionEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.ConfigEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.FixtureEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.PlayerEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.constraints.ConstraintsEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.FeedService
import com.bradara.calmetra.uclfantasy.framework.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ApiHelperImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val feedService: FeedService,
    private val constraintsEntityMapper: ConstraintsEntityMapper,
    private val configEntityMapper: ConfigEntityMapper,
    private val compositionEntityMapper: CompositionEntityMapper,
    private val fixtureEntityMapper: FixtureEntityMapper,
    private val playerEntityMapper: PlayerEntityMapper,
    private val endpointManager: EndpointManager
) : ApiHelper {

    override suspend fun getCompositions() =
        safeApiCall(ioDispatcher) { feedService.getCompositions(endpointManager.getCompositionUrl()) }
            .let { wrapper ->
                if (wrapper is ResultWrapper.Success) {
                    // Any missing level of the nested payload gives null, the same result as a
                    // failed call, so callers cannot tell the two apart.
                    wrapper.data.data?.value?.composition?.values?.map { compositionEntityMapper.toDomain(it) }
                } else {
                    null
                }
            }

    override suspend fun getConfiguration() =
        safeApiCall(ioDispatcher) { feedService.getConfiguration() }
            .let { wrapper ->
                if (wrapper is ResultWrapper.Success) {
                    // A present value becomes one mapped configuration object, and a missing value
                    // becomes null.
                    wrapper.data.data?.value?.let { configEntityMapper.toDomain(it) }
                } else {
                    null
                }
            }

    override suspend fun getConstraints() =
        safeApiCall(ioDispatcher) { feedService.getConstraints(endpointManager.getConstraintsUrl()) }
            .let { wrapper ->
                if (wrapper is ResultWrapper.Success) {
                    wrapper.data.data?.value?.let { constraintsEntityMapper.toDomain(it) }
                } else {
                    null
                }
            }


    override suspend fun getFixtures() =
        safeApiCall(ioDispatcher) { feedService.getFixtures(endpointManager.getFixturesUrl()) }
            .let { wrapper ->
                if (wrapper is ResultWrapper.Success) {
                    // Plain let is used here, so the lambda can receive a null value.
                    wrapper.data.data?.value.let {
                        // The elvis turns a missing list into an empty one, so getFixtures never
                        // returns null, even when the call fails.
                        it?.map { entity -> fixtureEntityMapper.toDomain(entity) } ?: emptyList()
                    }
                } else {
                    emptyList()
                }
            }

    override suspend fun getPlayers(mdId: Int) =
        safeApiCall(ioDispatcher) {
            // The matchday id goes into the URL as text; for example, 3 becomes "3".
            feedService.getPlayers(endpointManager.getPlayersUrl(mdId.toString()))
        }.let { wrapper ->
            if (wrapper is ResultWrapper.Success) {
                // mapNotNull skips null entries, so a list of three with one null yields two
                // players. A missing playerList gives null.
                wrapper.data.data?.value?.playerList?.mapNotNull {
                    it?.let { playerEntity ->
                        playerEntityMapper.toDomain(
                            playerEntity
                        )
                    }
                }
            } else {
                null
            }
        }

    override suspend fun getTranslations() =
        safeApiCall(ioDispatcher) {
            feedService.getTranslations(endpointManager.getTranslationsUrl())
        }.let { wrapper ->
            if (wrapper is ResultWrapper.Success) {
                // A successful response without translations and a failed call both give an empty
                // map.
                wrapper.data.data?.value?.translation ?: emptyMap()
            } else {
                hashMapOf()
            }
        }

    companion object {
        const val TAG = "SplashViewModel"
    }
}
