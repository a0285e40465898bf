/*
 * Groups the play, pause and refresh actions for one clip page into a single value.
 */
package com.torsano.ui.tv.videopager

internal data class TvPlayerControls(
    val play: PlayAction,
    val pause: PauseAction,
    val refresh: RefreshAction,
)
