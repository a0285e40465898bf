/*
 * Immutable bundle of tickets, four lists of benefit strings, an optional QR payload and wallet
 * URL, and two flags; equality and copy cover all nine fields.
 */
package com.bradara.feature.eventcompanion.model

data class TicketsAndBenefits(
    val tickets: List<EventCompanionTicket>,
    val userBenefits: List<String>,
    val extraBenefits: List<String>,
    val pendingBenefits: List<String>,
    val deniedBenefits: List<String>,
    val qrPayload: String?,
    val walletUrl: String?,
    val isTicketHolder: Boolean,
    val isBanned: Boolean
)
