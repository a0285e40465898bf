/*
 * Each invocation yields a new MutableStateFlow starting at Clip.EMPTY; ClipFeedCache uses the
 * shared instance as selectedClipFlow's lazy initializer.
 */
package com.torsano.cache.clips

import com.torsano.domain.clips.entities.Clip
import kotlinx.coroutines.flow.MutableStateFlow

internal class DefaultSelectedClipFactory private constructor() : () -> MutableStateFlow<Clip> {
    override fun invoke(): MutableStateFlow<Clip> = MutableStateFlow(Clip.EMPTY)

    companion object {
        val instance = DefaultSelectedClipFactory()
    }
}
