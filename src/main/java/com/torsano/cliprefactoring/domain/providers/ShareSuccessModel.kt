/*
 * Carries the data passed when sharing a clip; ClipShareLauncher only reads clipModel from it.
 */
package com.torsano.cliprefactoring.domain.providers

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.ui.search.SearchInput

internal data class ShareSuccessModel(
    val clipModel: ClipModel,
    val clipKey: ClipKey,
    val clipCount: Int,
    val searchInput: SearchInput?,
    val isMuted: Boolean,
    val analyticsContext: HashMap<*, *>?
)
