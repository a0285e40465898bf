/*
 * Holds the read-status service and the status repository for use inside this module; the
 * constructor and both properties are internal, so only this module can build it or reach them.
 */
package com.torsano.domain.usecases.interactions

import com.torsano.cliprefactoring.domain.usecase.clip.CacheClipIdsIfEnabledUseCase
import com.torsano.data.stories.StatusRepository
import com.torsano.data.storage.ReadStatusService

class ReadStatusUseCases internal constructor(
    internal val readStatusService: ReadStatusService,
    internal val statusRepo: StatusRepository,
    clipAddViewedUseCase: CacheClipIdsIfEnabledUseCase,
)
