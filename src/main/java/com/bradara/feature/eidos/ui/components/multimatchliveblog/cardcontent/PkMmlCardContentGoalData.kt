/*
 * Nullable badge and avatar URLs and three text fields, with no card-event type.
 */
package com.bradara.feature.eidos.ui.components.multimatchliveblog.cardcontent

data class PkMmlCardContentGoalData(
    val teamBadgeUrl: String?,
    val playerAvatarUrl: String?,
    val primaryText: String?,
    val secondaryText: String?,
    val cardDescription: String?,
)
