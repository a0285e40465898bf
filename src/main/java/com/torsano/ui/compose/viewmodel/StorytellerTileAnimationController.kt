package com.torsano.ui.compose.viewmodel

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The list markers whose tile is animating open: a story list adds its marker when a tap starts
 * the open animation, and the player's open removes it again (tryOpenStory).
 */
@Singleton
class StorytellerTileAnimationController @Inject constructor() {
    val animatingMarkers: MutableSet<String> = mutableSetOf()
}
