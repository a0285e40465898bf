package com.bradara.android.core.component.ui.selritia.contentcarousel.innercard

/**
 * A moments card of the match-at-a-glance carousel; the carousel shows none of them.
 */
interface MomentsContentCarouselInnerCardViewModel
