/*
 * Holds the card models that the guides grid shows in the success state.
 */
package com.bradara.android.core.component.ui.compose.eventcompanionscreen.guides

import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel

data class EventCompanionGuidesStateModel (
    val guides: List<VerticalMediaCardModel>
)
