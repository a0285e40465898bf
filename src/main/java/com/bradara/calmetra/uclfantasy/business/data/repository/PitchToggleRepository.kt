/*
 * Singleton repository that forwards the mode to the pitch-toggle data source and returns its flow
 * unchanged. A null emission means the source had no toggle values to give, and callers must
 * handle that case.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository

import com.bradara.calmetra.uclfantasy.business.data.source.PitchToggleDataSource
import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class PitchToggleRepository @Inject constructor(
    private val pitchToggleDataSource: PitchToggleDataSource
) {

    fun getPitchToggles(mode: Mode): Flow<List<TogglerValue>?> {
        return pitchToggleDataSource.getToggleValues(mode)
    }
}
