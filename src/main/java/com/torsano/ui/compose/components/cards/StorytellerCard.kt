/*
 * Renders a storyteller card by handing its data model and nullable state straight to
 * CardCollection.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.Composable

@Composable
fun StorytellerCard(
    dataModel: StorytellerCardDataModel,
    state: StorytellerCardState?
) {
    CardCollection(
        dataModel = dataModel,
        state = state
    )
}
