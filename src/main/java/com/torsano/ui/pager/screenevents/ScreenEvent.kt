package com.torsano.ui.pager.screenevents

/**
 * An event that the SDK sends to an open player screen through its screen event channel.
 */
sealed class ScreenEvent
