/*
 * Builds the in-the-zone fragment with no arguments, and either returns it or attaches it through
 * the navigator.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.inthezone.presentation.InTheZoneOpener
import com.bradara.ucl.ui.inthezone.InTheZoneFragment
import com.bradara.ucl.ui.inthezone.InTheZoneFragmentBuilder

@Suppress("unused")
class InTheZoneOpenerImpl @Inject constructor(
    private val navigator: Navigator
) : InTheZoneOpener {

    override fun openInTheZone() {
        // openInTheZone calls build, so an attached fragment is made the same way as a returned
        // one, as a new instance each time.
        navigator.attachFragment(build())
    }

    override fun build(): InTheZoneFragment {
        return InTheZoneFragmentBuilder().build()
    }

}
