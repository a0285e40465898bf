/*
 * Carries one injected ClipsRepository through its read-only clipsRepository property.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import javax.inject.Inject

class ClipsRepositoryHolderB @Inject constructor(
    val clipsRepository: ClipsRepository
)
