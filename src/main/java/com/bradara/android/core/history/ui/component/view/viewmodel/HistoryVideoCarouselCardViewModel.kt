package com.bradara.android.core.history.ui.component.view.viewmodel

/**
 * a ViewModel containing a list of videos with a title
 */
interface HistoryVideoCarouselCardViewModel {

    /**
     * the displayed title
     */
    fun getTitle(): String

    /**
     * The list of videos that are displayed in the carousel
     */
    fun getVideos(): List<Any>
}
