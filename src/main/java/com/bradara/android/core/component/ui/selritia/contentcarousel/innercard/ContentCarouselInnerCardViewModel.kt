/*
 * One carousel card: an identifier, four text fields and an optional integer icon.
 */
package com.bradara.android.core.component.ui.selritia.contentcarousel.innercard

interface ContentCarouselInnerCardViewModel {
    val id: String
    val title: String
    val subtitle: String
    val description: String
    val footer: String
    val icon: Int?
}
