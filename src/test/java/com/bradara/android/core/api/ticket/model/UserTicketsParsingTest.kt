/*
 * Parses ticket-service JSON through the shared legacy Moshi instance and checks how a ticket's
 * fields, an unknown or null medium, the wallet URI and a missing required field are handled.
 */
package com.bradara.android.core.api.ticket.model

import com.bradara.android.core.api.LegacyMoshiFactory
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The ticket service's answer, read by the Moshi that ApiFactory's Retrofit converts with. */
class UserTicketsParsingTest {

    private val adapter = LegacyMoshiFactory.moshiLazy.value.adapter(UserTickets::class.java)

    /**
     * Wraps one ticket in an otherwise complete answer with empty purchased and benefit lists;
     * walletUrls.androidUri is read into the top-level androidUri.
     */
    private fun answer(ticket: String) = """
        {"owned":[$ticket],"purchased":[],"userBenefits":[],"qrPayload":"qr",
         "walletUrls":{"androidUri":"wallet://pass"},"isTicketHolder":true}
    """

    @Test
    fun `owned tickets parse, an unknown medium reads as null and the wallet uri is kept`() {
        val tickets = adapter.fromJson(
            answer("""{"id":"t1","matchId":"m1","medium":"PAPER","seat":"12","spectatorsTags":["fan"]}""")
        )!!

        val ticket = tickets.owned.single()
        assertEquals("m1", ticket.matchId)
        assertEquals("12", ticket.seat)
        assertNull(ticket.medium)
        assertEquals(listOf("fan"), ticket.spectatorsTags)
        assertEquals("wallet://pass", tickets.androidUri)
        assertTrue(tickets.isTicketHolder)
        // isBanned is absent from the JSON and reads as null.
        assertNull(tickets.isBanned)
    }

    @Test
    fun `a ticket whose medium is null parses with the others`() {
        val tickets = adapter.fromJson(answer("""{"id":"t1","matchId":"m1","medium":null}"""))!!

        assertNull(tickets.owned.single().medium)
    }

    @Test(expected = JsonDataException::class)
    fun `a ticket without its match fails the answer`() {
        // A ticket missing matchId makes the whole answer fail, not only that ticket.
        adapter.fromJson(answer("""{"id":"t1"}"""))
    }
}
