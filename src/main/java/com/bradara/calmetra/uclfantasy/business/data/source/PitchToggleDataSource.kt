/*
 * Contract for supplying the pitch toggle values for a given mode as a flow whose emitted list may
 * be null.
 */
package com.bradara.calmetra.uclfantasy.business.data.source

import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import kotlinx.coroutines.flow.Flow

interface PitchToggleDataSource {

    fun getToggleValues(mode: Mode): Flow<List<TogglerValue>?>
}
