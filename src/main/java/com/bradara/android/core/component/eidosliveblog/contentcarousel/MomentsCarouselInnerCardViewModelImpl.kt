/*
 * Implements the moments inner-card view model with only a private match id, which still counts in
 * data-class equality and toString.
 */
package com.bradara.android.core.component.eidosliveblog.contentcarousel

import com.bradara.android.core.component.ui.selritia.contentcarousel.innercard.MomentsContentCarouselInnerCardViewModel

internal data class MomentsCarouselInnerCardViewModelImpl(
    private val matchId: String,
) : MomentsContentCarouselInnerCardViewModel
