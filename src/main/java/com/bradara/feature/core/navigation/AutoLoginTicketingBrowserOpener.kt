/*
 * Declares one entry point that opens the ticketing browser described by its args.
 */
package com.bradara.feature.core.navigation

interface AutoLoginTicketingBrowserOpener {
    fun openAutoLoginTicketingBrowser(args: AutoLoginTicketingBrowserOpenerArgs)
}
