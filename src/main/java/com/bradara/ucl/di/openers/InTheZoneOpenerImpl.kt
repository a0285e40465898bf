package com.bradara.ucl.di.openers

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.inthezone.presentation.InTheZoneOpener
import com.bradara.ucl.ui.inthezone.InTheZoneFragment
import com.bradara.ucl.ui.inthezone.InTheZoneFragmentBuilder

@Suppress("unused")
class InTheZoneOpenerImpl(
    private val navigator: Navigator
) : InTheZoneOpener {

    override fun openInTheZone() {
        navigator.attachFragment(build())
    }

    /**
     * Builds a fragment with no arguments. openInTheZone attaches a new instance on every call.
     */
    override fun build(): InTheZoneFragment {
        return InTheZoneFragmentBuilder().build() as InTheZoneFragment
    }

}
