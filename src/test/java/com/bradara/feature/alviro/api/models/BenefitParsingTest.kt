/*
 * Parses a ticket-service JSON body into UserTickets with the lazily built Moshi from
 * LegacyMoshiFactory. It then checks the one benefit inside the result.
 */
package com.bradara.feature.alviro.api.models

import com.bradara.android.core.api.ticket.model.UserTickets
import com.bradara.android.core.api.LegacyMoshiFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A benefit in the ticket service's answer, read by the Moshi that ApiFactory's Retrofit converts with. */
class BenefitParsingTest {

    @Test
    fun `a benefit whose status and type the app does not name parses with them null`() {
        // The trailing !! makes a null parse result fail the test here.
        val tickets = LegacyMoshiFactory.moshiLazy.value.adapter(UserTickets::class.java).fromJson(
            """
            {"owned":[],"purchased":[],"qrPayload":"qr","walletUrls":{},"isTicketHolder":true,
             "userBenefits":[{"articleTag":"a","icon":"i","id":"b1","title":{"en":"Fan zone"},
               "status":"GRANTED","type":"FANZONE",
               "validity":[{"from":"2026-06-01T18:00:00Z","cardinality":2}]}]}
            """
        )!!

        val benefit = tickets.userBenefits.single()
        assertEquals("b1", benefit.id)
        assertEquals("Fan zone", benefit.title["en"])
        // The unknown status and type come back null while id, title and validity still parse, so
        // one unfamiliar value doesn't drop the benefit.
        assertNull(benefit.status)
        assertNull(benefit.type)
        // validity is nullable, so it is asserted with !! before its single entry's cardinality is
        // read.
        assertEquals(2, benefit.validity!!.single().cardinality)
    }
}
