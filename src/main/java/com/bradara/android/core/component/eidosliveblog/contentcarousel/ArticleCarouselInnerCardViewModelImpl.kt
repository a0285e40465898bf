/*
 * Immutable holder for the article inner-card view model; as a data class, its equality and copies
 * use the id, the optional title and the image URL.
 */
package com.bradara.android.core.component.eidosliveblog.contentcarousel

import com.bradara.android.core.component.ui.selritia.contentcarousel.innercard.ArticleContentCarouselInnerCardViewModel

internal data class ArticleCarouselInnerCardViewModelImpl(
    override val id: String,
    override val title: String?,
    override val imageUrl: String,
) : ArticleContentCarouselInnerCardViewModel
