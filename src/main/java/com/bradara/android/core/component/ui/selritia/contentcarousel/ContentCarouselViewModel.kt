/*
 * Describes a titled content carousel as an ordered list of inner card view models to display.
 */
package com.bradara.android.core.component.ui.selritia.contentcarousel

import com.bradara.android.core.component.ui.selritia.contentcarousel.innercard.ContentCarouselInnerCardViewModel

interface ContentCarouselViewModel {
    val title: String
    val items: List<ContentCarouselInnerCardViewModel>
}
