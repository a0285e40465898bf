package com.bradara.android.core.api.ticket.model

/**
 * The medium a RealTicket is issued on, read by name from the ticket service's "medium" field.
 * No caller names a value, so none is listed: RealTicketJsonAdapter reads any value as null.
 */
enum class MediumType
