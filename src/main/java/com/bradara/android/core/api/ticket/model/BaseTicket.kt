package com.bradara.android.core.api.ticket.model

/**
 * A ticket of the ticket holder service: one the service issued (RealTicket) or one made on the
 * device from stored match and tag data (FakeTicket).
 */
sealed class BaseTicket
