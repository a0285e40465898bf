/*
 * Groups the tickets screen's text strings into one value object.
 */
package com.bradara.feature.eventcompanion.ui.components.onboarding.models

import java.util.LinkedHashMap

/**
 * ticketsCountLabels is a LinkedHashMap, so iterating it follows the insertion order of its Int
 * keys.
 */
data class TicketsScreenTranslations(
    val collapsedTitle: String,
    val welcomeUserTitle: String,
    val ticketsTitle: String,
    val ourFaqsTitle: String,
    val ourFaqsLink: String,
    val continueButton: String,
    val useAnotherAccountButton: String,
    val ticketsCountLabels: LinkedHashMap<Int, String>,
    val toolTipMessage: String
)
