/*
 * Holds one injected ClipsRepository and exposes it as a read-only property.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import javax.inject.Inject

class ClipsRepositoryHolder @Inject constructor(
    val clipsRepository: ClipsRepository
)
