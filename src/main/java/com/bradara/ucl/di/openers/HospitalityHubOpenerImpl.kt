/*
 * Builds the hospitality compose fragment from HospitalityHubArguments and attaches it.
 * openHospitalityHub reuses createHospitalityFragment, so both paths build the fragment the same
 * way.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import com.bradara.feature.core.navigation.HospitalityHubArguments
import com.bradara.feature.core.navigation.HospitalityHubOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.hospitality.HospitalityComposeFragment
import com.bradara.ucl.ui.hospitality.HospitalityComposeFragmentBuilder

class HospitalityHubOpenerImpl @Inject constructor(val navigator: Navigator) : HospitalityHubOpener {

    override fun openHospitalityHub(args: HospitalityHubArguments) {
        navigator.attachFragment(createHospitalityFragment(args))
    }

    override fun createHospitalityFragment(arguments: HospitalityHubArguments): HospitalityComposeFragment {
        // The competition id is a builder constructor argument, while the access code is set by a
        // chained call; both are read from the same arguments object.
        return HospitalityComposeFragmentBuilder(arguments.competitionId)
            .accessCode(arguments.accessCode)
            .build()
    }

}
