package com.bradara.feature.presentation.video

import com.bradara.feature.presentation.model.UefaTvContentModel

/**
 * Opens a UEFA TV video or playlist page; the app extends it (UefaTvVideoOpenerImpl). The screen's
 * events and the UEFA TV links call open().
 */
abstract class UefaTvVideoOpener {

    fun open(content: UefaTvContentModel) = openUefaTvVideo(content)

    abstract fun openUefaTvVideo(content: UefaTvContentModel)
}
