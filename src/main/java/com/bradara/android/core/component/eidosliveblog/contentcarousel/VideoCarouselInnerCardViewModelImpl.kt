/*
 * Holds a video inner card's id, optional title, image URL and optional video subtype; only the id
 * and the image URL must be non-null.
 */
package com.bradara.android.core.component.eidosliveblog.contentcarousel

import com.bradara.android.core.component.ui.selritia.contentcarousel.innercard.VideoContentCarouselInnerCardViewModel

internal data class VideoCarouselInnerCardViewModelImpl(
    override val id: String,
    override val title: String?,
    override val imageUrl: String,
    override val videoSubtype: String?,
) : VideoContentCarouselInnerCardViewModel
