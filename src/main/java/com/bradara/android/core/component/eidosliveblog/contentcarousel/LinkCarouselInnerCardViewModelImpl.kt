/*
 * Supplies the link inner-card view model from a link URL, an optional title and an image URL;
 * data-class equality compares all three.
 */
package com.bradara.android.core.component.eidosliveblog.contentcarousel

import com.bradara.android.core.component.ui.selritia.contentcarousel.innercard.LinkContentCarouselInnerCardViewModel

internal data class LinkCarouselInnerCardViewModelImpl(
    override val linkUrl: String,
    override val title: String?,
    override val imageUrl: String,
) : LinkContentCarouselInnerCardViewModel
