package com.bradara.android.core.history.ui.component.view.viewmodel

import com.bradara.android.core.ui.component.smallvideocard.SmallVideoCardViewModel

/**
 * a ViewModel containing a list of videos with a title
 */
interface HistoryVideoCarouselCardViewModel {

    /**
     * the displayed title
     */
    val title: String

    /**
     * The list of videos that are displayed in the carousel
     */
    val videos: List<SmallVideoCardViewModel>
}
