/*
 * Wraps a single constructor-injected ClipsRepository in a public read-only property.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import javax.inject.Inject

class ClipsRepositoryHolderC @Inject constructor(
    val clipsRepository: ClipsRepository
)
