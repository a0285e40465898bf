package com.bradara.android.core.component.ui.selritia.summary

/**
 * The live blog's summary card: a title over the summary text.
 */
interface SelritiaSummaryViewModel {
    val title: String
    val text: String
}
