/*
 * Implements Factory<ClipConstants>: every get() builds a ClipConstants from the ClipsRepository
 * the provider hands back on that call.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

class ToggleClipUseCaseFactory(
    private val clipsRepositoryProvider: Provider<ClipsRepository>
) : Factory<ClipConstants> {
    override fun get(): ClipConstants {
        val localClipRepository = clipsRepositoryProvider.get()
        return ClipConstants(localClipRepository)
    }
}
