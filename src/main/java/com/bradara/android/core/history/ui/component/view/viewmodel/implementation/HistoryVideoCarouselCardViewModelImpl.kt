package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryVideoCarouselCardViewModel
import com.bradara.android.core.ui.component.smallvideocard.SmallVideoCardViewModel

/** A titled carousel of small video cards; subtitle is the line under the title. */
data class HistoryVideoCarouselCardViewModelImpl(
    override val title: String,
    val subtitle: String?,
    override val videos: List<SmallVideoCardViewModel>,
) : HistoryVideoCarouselCardViewModel
