package com.bradara.feature.match.ui.timeline.models

import androidx.annotation.DrawableRes
import com.bradara.feature.common.components.ComposeStringBuilder

/**
 * A goal, card or substitution on the timeline. playerId and secondaryPlayerId make the names
 * clickable when set; description is the extra line ("on for ...") of a substitution.
 */
data class RegularEventUiModel(
    val playerName: String,
    @DrawableRes val iconResId: Int,
    val minute: String,
    val eventType: RegularEventUiType,
    val description: ComposeStringBuilder?,
    val playerId: String?,
    val secondaryPlayerId: String?,
) : EventUiModel() {

    /** The side of the timeline that the event stands on. */
    enum class RegularEventUiType {
        HOME,
        AWAY
    }
}
