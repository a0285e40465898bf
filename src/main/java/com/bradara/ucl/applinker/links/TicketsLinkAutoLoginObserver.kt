/*
 * Opens the auto-login ticketing browser for the stored url when the login state turns true while
 * the TicketsLink flag is set, then clears the flag.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpenerArgs
import com.bradara.feature.core.navigation.LoginManagerProvider

import kotlinx.coroutines.flow.collectLatest

class TicketsLinkAutoLoginObserver(private val loginManagerProvider: LoginManagerProvider,
                                   private val link: TicketsLink,
                                   private val opener: AutoLoginTicketingBrowserOpener,
                                   private val url: String) {
    // Opens the pending ticketing page as soon as the login state turns true.
    suspend fun observe() {
        loginManagerProvider.loginState.collectLatest {
            if (it) {
                if (link.autoLoginPending) {
                    opener.openAutoLoginTicketingBrowser(AutoLoginTicketingBrowserOpenerArgs(url))
                    // The flag is cleared after the open call, so later true emissions open
                    // nothing until the flag is set again.
                    link.autoLoginPending = false
                }
            }
        }
    }
}
