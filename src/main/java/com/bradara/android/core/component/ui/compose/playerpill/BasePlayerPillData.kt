package com.bradara.android.core.component.ui.compose.playerpill

/**
 * What a player pill shows: a name, an optional image and subtitle, and whether it is bold.
 */
sealed class BasePlayerPillData(
    open val name: String,
    open val actorImageUrl: String?,
    open val subtitle: String?,
    open val isBoldEvent: Boolean,
)
