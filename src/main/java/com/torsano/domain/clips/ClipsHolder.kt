/*
 * Keeps the in-memory clip source; the removal use case is never stored.
 */
package com.torsano.domain.clips

import com.torsano.data.clips.ports.ClipsInMemoryDataSource

internal class ClipsHolder(
    val clipsInMemoryDataSource: ClipsInMemoryDataSource,
    selectClipUseCase: RemoveClipUseCase,
)
