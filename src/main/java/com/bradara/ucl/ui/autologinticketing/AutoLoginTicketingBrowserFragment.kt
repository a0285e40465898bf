package com.bradara.ucl.ui.autologinticketing

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import dagger.hilt.android.AndroidEntryPoint

/**
 * Adds no behaviour of its own; everything comes from AutoLoginBrowserFragment.
 */
@FragmentWithArgs
@AndroidEntryPoint
class AutoLoginTicketingBrowserFragment : AutoLoginBrowserFragment() {

    companion object
}
