package com.torsano.ui.common

/**
 * Sent to the story lists when the player closes on a story: the list scrolls to that story's tile
 * (an ad story sends an empty id).
 */
class TileSelectedResult(val id: String) : ScreenCallbacks
