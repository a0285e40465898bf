/*
 * Holds what a pill needs to show an actor: a name, an optional image and an optional subtitle,
 * and it never marks a bold event.
 */
package com.bradara.android.core.component.ui.compose.playerpill

data class ActorPillData(
    override val name: String,
    override val actorImageUrl: String?,
    override val subtitle: String?,
) : BasePlayerPillData(
    name = name,
    actorImageUrl = actorImageUrl,
    subtitle = subtitle,
    isBoldEvent = false,
)
