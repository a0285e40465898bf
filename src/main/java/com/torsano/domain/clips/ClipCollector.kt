package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository

/**
 * A clip use case of the clips controller over the clips repository (the decompiled
 * ClipCollectorFactory builds a new one per call from the graph's repository). Its one caller,
 * StorytellerClipsControllerProvider, only takes it in; no member of it is called yet.
 */
class ClipCollector(private val clipsRepository: ClipsRepository)
