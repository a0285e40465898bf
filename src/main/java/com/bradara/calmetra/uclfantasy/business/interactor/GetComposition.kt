/*
 * Scoped as a singleton, this forwards a refresh flag and config to the composition repository and
 * returns its flow of compositions keyed by string, wrapped in Resource states.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.data.repository.CompositionRepository
import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.utils.Resource

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class GetComposition @Inject constructor(private val compositionRepository: CompositionRepository) {
    /**
     * Callers that pass only config get forceRefresh set to false.
     */
    operator fun invoke(
        forceRefresh: Boolean = false,
        config: Config,
    ): Flow<Resource<Map<String, Composition>>> {
        return compositionRepository.getCompositions(forceRefresh, config)
    }
}
