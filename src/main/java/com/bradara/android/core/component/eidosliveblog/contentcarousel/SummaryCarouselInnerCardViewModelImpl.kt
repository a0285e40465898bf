/*
 * Carries the title and text for the summary inner-card view model; both must be non-null, unlike
 * the article card's optional title.
 */
package com.bradara.android.core.component.eidosliveblog.contentcarousel

import com.bradara.android.core.component.ui.selritia.contentcarousel.innercard.SummaryContentCarouselInnerCardViewModel

internal data class SummaryCarouselInnerCardViewModelImpl(
    override val title: String,
    override val text: String,
) : SummaryContentCarouselInnerCardViewModel
