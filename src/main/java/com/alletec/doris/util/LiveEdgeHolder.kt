package com.alletec.doris.util

/**
 * Whether live playback is at the live edge: the player is there while it stays less than
 * threshold ms behind the edge, and leaves it once more than 10 s past that (DorisGlue decides
 * both and moves the threshold with the timeline window).
 */
class LiveEdgeHolder {
    var threshold: Long = 0L
    var isAtEdge: Boolean = false
}
