package com.bradara.feature.eidos.ui.selritia

import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel

/**
 * Selritia post wrapping a PostWrapperViewModel as-is in the member named any.
 */
data class SelritiaTestUiModel(
    override val id: String,
    override val sponsorCode: String?,
    val any: PostWrapperViewModel<*>
) : SelritiaPostUiModel(id, sponsorCode)
