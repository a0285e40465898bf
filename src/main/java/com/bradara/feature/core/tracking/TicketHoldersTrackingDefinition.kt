/*
 * Ticket-holders event data holding only an event name, action and label.
 */
package com.bradara.feature.core.tracking

data class TicketHoldersTrackingDefinition(
    val eventName: String,
    val action: String,
    val label: String,
) : BaseEventTrackingDefinition()
