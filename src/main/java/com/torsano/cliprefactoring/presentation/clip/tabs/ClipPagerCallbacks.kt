package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.single.PlaybackState

/** Tells the clips pager the playback state of one of its clips. */
typealias ClipPagerCallbacks = (ClipModel, PlaybackState) -> Unit
