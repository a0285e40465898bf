package com.bradara.feature.core.navigation

import com.bradara.ucl.ui.hospitality.HospitalityComposeFragment

/**
 * Both methods take the same arguments; only create returns the fragment.
 */
interface HospitalityHubOpener {
    fun createHospitalityFragment(hospitalityHubArguments: HospitalityHubArguments): HospitalityComposeFragment
    fun openHospitalityHub(hospitalityHubArguments: HospitalityHubArguments)
}
