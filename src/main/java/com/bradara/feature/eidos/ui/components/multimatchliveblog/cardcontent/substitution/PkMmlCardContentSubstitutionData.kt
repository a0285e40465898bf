/*
 * Carries a team badge URL plus the avatar URL and name of both the incoming and outgoing player,
 * all as non-null strings.
 */
package com.bradara.feature.eidos.ui.components.multimatchliveblog.cardcontent.substitution

data class PkMmlCardContentSubstitutionData(
    val teamBadgeUrl: String,
    val playerInAvatarUrl: String,
    val playerOutAvatarUrl: String,
    val playerInName: String,
    val playerOutName: String,
)
