package com.torsano.ui.pager.screenevents

/**
 * The default screen event, which carries nothing.
 */
data object ScreenEventType : ScreenEvent()
