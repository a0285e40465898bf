/*
 * Use case that forwards a mode to the pitch-toggle repository and returns its flow. It has no
 * scope annotation, so Hilt builds a fresh instance for each injection.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.data.repository.PitchToggleRepository
import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPitchToggles @Inject constructor(private val pitchToggleRepository: PitchToggleRepository) {

    operator fun invoke(mode: Mode): Flow<List<TogglerValue>?> =
        pitchToggleRepository.getPitchToggles(mode)

}
