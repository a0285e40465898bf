/*
 * Chooses the ticketing site's base URL from the running environment. Each non-empty URL ends with
 * a slash.
 */
package com.bradara.feature.ticketing.api.repository

import com.bradara.feature.core.network.misc.Environment

class TicketingConstants(env: Environment) {
    /**
     * The when has no else branch, so adding an Environment value fails to compile until a URL is
     * chosen here.
     */
    val baseUrl: String = when (env) {
        Environment.PROD -> "https://tickets.example/"
        Environment.INT -> "https://int.tickets.example/"
        Environment.PRE -> "https://pre.tickets.example/"
        Environment.TEST -> ""
    }
}
