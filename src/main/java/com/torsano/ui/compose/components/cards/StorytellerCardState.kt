/*
 * Holds a card's visibility as Compose state, starting false, so reads recompose.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.mutableStateOf

class StorytellerCardState() {
    val isVisible = mutableStateOf(false)

}
