/*
 * Wraps a title and a list of inner cards as a carousel view model. The items getter returns the
 * cards list as given, so order and duplicates pass through unchanged.
 */
package com.bradara.android.core.component.eidosliveblog.contentcarousel

import com.bradara.android.core.component.ui.selritia.contentcarousel.ContentCarouselViewModel
import com.bradara.android.core.component.ui.selritia.contentcarousel.innercard.ContentCarouselInnerCardViewModel

data class SelritiaContentCarouselViewModelImpl(
    override val title: String,
    val cards: List<ContentCarouselInnerCardViewModel>
) : ContentCarouselViewModel {

    override val items: List<ContentCarouselInnerCardViewModel>
        get() = cards

    companion object
}
