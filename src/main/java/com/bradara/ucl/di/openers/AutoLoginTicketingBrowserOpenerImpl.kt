/*
 * Opens the auto-login ticketing browser. The args supply a start URL, a canInjectJs flag and an
 * optional clickable text. These are copied onto an AutoLoginTicketingBrowserFragmentBuilder, and
 * the built fragment goes to Navigator.attachFragment.
 */
package com.bradara.ucl.di.openers

import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpenerArgs
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.autologinticketing.AutoLoginTicketingBrowserFragment
import com.bradara.ucl.ui.autologinticketing.AutoLoginTicketingBrowserFragmentBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AutoLoginTicketingBrowserOpenerImpl @Inject constructor(private val navigator: Navigator) :
    AutoLoginTicketingBrowserOpener {

    override fun openAutoLoginTicketingBrowser(args: AutoLoginTicketingBrowserOpenerArgs) {
        // startUrl and canInjectJs are always passed. urlDescription is called only when
        // clickableText is non-null, so a null leaves it unset on the builder.
        AutoLoginTicketingBrowserFragmentBuilder(args.startUrl)
            .canInjectJs(args.canInjectJs)
            .apply { args.clickableText?.let { urlDescription(it) } }
            .build()
            .let { navigator.attachFragment(it) }
    }
}
