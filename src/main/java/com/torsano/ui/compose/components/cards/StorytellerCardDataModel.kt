/*
 * Holds a card's collection id and an optional map whose key and value types are unknown.
 */
package com.torsano.ui.compose.components.cards

data class StorytellerCardDataModel(
    val collectionId: String,
    val context: HashMap<*, *>?
)
