/*
 * Holds the texts shown on the card plus tracking and competition identifiers, with an optional
 * disclaimer.
 */
package com.bradara.android.core.component.ui.compose.targetedmessage

data class TargetedMessageModel(
    val trackingName: String,
    val competitionId: String,
    val title: String,
    val content: String,
    val continueButton: String,
    val disclaimerText: String?
)
