package com.bradara.ucl.ui.autologinticketing

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.ucl.ui.webview.InAppBrowserFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Adds no behaviour of its own; everything comes from InAppBrowserFragment.
 */
@FragmentWithArgs
@AndroidEntryPoint(InAppBrowserFragment::class)
class AutoLoginTicketingBrowserFragment : Hilt_AutoLoginTicketingBrowserFragment() {

    companion object
}
