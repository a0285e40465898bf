/*
 * Holds player pill data. fieldPosition becomes the shown subtitle, and playerId with teamId are
 * what PlayerPill passes to its click callback.
 */
package com.bradara.android.core.component.ui.compose.playerpill

data class PlayerPillData(
    val playerId: String,
    override val name: String,
    val fieldPosition: String?,
    val teamId: String,
    override val actorImageUrl: String?,
    override val isBoldEvent: Boolean,
) : BasePlayerPillData(
        name = name,
        actorImageUrl = actorImageUrl,
        subtitle = fieldPosition,
        isBoldEvent = isBoldEvent,
    )
